/*
 * Holds the typed views of an inflated list item. The root and the children with ids rl_photo,
 * iv_photo, tv_msg and tv_name are found in one tree walk and passed to the parent constructor.
 * After that the only state is mDirtyFlags: the constructor sets it through invalidateAll,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public class ItemCommonCenterListBindingImpl extends ItemCommonCenterListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Gives each id its slot in the array that mapBindings fills. Slot 0 holds the root, so the
     * ids take 1 to 4 and the size passed below is 5.
     */
    static
    {
        sViewsWithIds.put(R.id.rl_photo, 1);
        sViewsWithIds.put(R.id.iv_photo, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows the
     * flag to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ItemCommonCenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonCenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match the table above: 2 is iv_photo, 0 is the root passed as llGroup, 1 is
        // rl_photo, 3 is tv_msg and 4 is tv_name. A mismatch fails on these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings hold when they read or clear it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Stores nothing and returns true for any id and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
