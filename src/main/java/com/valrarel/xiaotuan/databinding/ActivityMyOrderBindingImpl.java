/*
 * Maps an inflated layout tree onto the typed view fields of ActivityMyOrderBinding. A static
 * table names the one included title layout and the ids of the indicator, pager and tab views.
 * mapBindings fills a five-slot array from the tree, and the private constructor hands those slots
 * to the superclass. With no variables of its own, the class keeps only a dirty-flag word and
 * passes invalidation, lifecycle owner and execution on to the included title binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.BR;
import com.valrarel.xiaotuan.R;

public class ActivityMyOrderBindingImpl extends ActivityMyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, 1 the included title binding, and 2 to 4 the
        // views listed in sViewsWithIds. mapBindings is given the same count of 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 holds a single include: tag normal_layout_title, stored in slot 1, inflated
        // from normal_layout_title.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Maps each view id to the slot mapBindings stores it in. These indexes must agree with
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.tab_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it. 0x1 marks a change in
     * the include and 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the include, at local id 0. Arguments
        // follow the superclass parameter order, so slot 4 (tab view) comes before slot 3 (pager).
        super(bindingComponent, root, 1
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.valrarel.xiaotuan.group.view.BottomTwoTabView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is only touched under this instance's lock. The include call and
        // requestRebind run after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Work pending in the include counts as pending here. For example, flags of 0 with a
        // changed include still yield true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Only a whole-object change of the include sets 0x1. Any single-property id returns false
        // and leaves the flags as they were.
        if (fieldId == BR._all) {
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
            // All bits are cleared at once, because nothing here reads individual bits. The only
            // binding work is running the include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
