/*
 * Concrete binding for activity_my_collect that locates the layout's views, links the included
 * title binding and tracks when a rebind is due. The public constructor calls mapBindings with the
 * two static tables to fill an 11-slot array, and the private constructor casts each slot into the
 * field it feeds. The layout has no variables, so a rebind only clears the dirty flags and runs
 * the included binding. mDirtyFlags is shared by invalidateAll, onChangeInclude,
 * hasPendingBindings and executeBindings, and every access to it is made under synchronized(this).
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root ConstraintLayout, 1 the included title, and 2 to 10
        // the views listed in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root's child at slot 1 is inflated from normal_layout_title and becomes a nested
        // binding instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Maps each view id to its slot in the bindings array; the private constructor reads the
        // same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view, 2);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_num_left, 3);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_num, 4);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_num_right, 5);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_edit, 6);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_collect, 7);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_bottom, 8);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_check_all, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_delete, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included binding is observed, as local field 0.
        super(bindingComponent, root, 1
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Links the included binding to this one so it is treated as a child of this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared, then setRootTag stores this binding on root so bind can
        // find it again later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, mapped to null in the flag table. It overwrites any
                // earlier bits instead of ORing into them.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both refresh in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as this layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id of the included binding
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared without being read because no view here depends on them; only the
            // included binding's work remains.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
