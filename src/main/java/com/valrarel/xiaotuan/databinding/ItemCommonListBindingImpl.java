/*
 * Concrete ItemCommonListBinding. mapBindings walks the inflated tree once, and the root plus the
 * children with ids rl_photo, iv_photo, tv_msg and tv_name are cast into the parent's final
 * fields. Nothing is bound into them later, and mDirtyFlags tracks only whether a rebind is
 * pending.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public class ItemCommonListBindingImpl extends ItemCommonListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot numbers for mapBindings. The root owns slot 0, hence the size of 5 below.
     */
    static
    {
        sViewsWithIds.put(R.id.rl_photo, 1);
        sViewsWithIds.put(R.id.iv_photo, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }
    /**
     * All bits are set, so hasPendingBindings is true even before invalidateAll narrows the flag
     * to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ItemCommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llGroup is the root at slot 0. The other casts must use the slots from the table, or
        // they fail at run time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag that mapBindings read on the root; setRootTag then stores this
        // binding there.
        this.llGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Writes no view and only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
