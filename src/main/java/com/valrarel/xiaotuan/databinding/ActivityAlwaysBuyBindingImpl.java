/*
 * Concrete binding for activity_always_buy that maps eight slots: the root ConstraintLayout at 0,
 * the included title binding at 1 and six id-matched views at 2 through 7. The include is tracked
 * as local field 0, whose change sets dirty bit 0x1, and invalidateAll sets 0x2. Neither bit
 * drives a view update here, because executeBindings only clears the flags and runs the child's
 * bindings.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public class ActivityAlwaysBuyBindingImpl extends ActivityAlwaysBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 equals the mapBindings count; the view in slot 0 holds the normal_layout_title
        // include, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Slot 1 has no entry because the include fills it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.tv_have, 3);
        sViewsWithIds.put(R.id.tv_always, 4);
        sViewsWithIds.put(R.id.tv_down, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rv_always_buy, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlwaysBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlwaysBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, tracked as field 0.
        super(bindingComponent, root, 1
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow super, where include is assigned; it makes the title binding a child of this
        // one.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views refresh in the same pass.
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
        // A pending change in the child counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the include dirty; the true returned below makes the base class
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child's bindings run, so later changes set fresh
            // bits.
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
