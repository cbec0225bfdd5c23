/*
 * Concrete ItemCouponListBinding. One mapBindings walk over the inflated tree fills an 18-slot
 * array, the slots are cast and passed to the parent constructor, and the root ConstraintLayout is
 * kept privately. No data flows into the views afterwards. mDirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public class ItemCouponListBindingImpl extends ItemCouponListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 is the root, so the seventeen ids take 1 to 17 and the array size is 18. Adding an id
     * means raising that size and extending the casts below.
     */
    static
    {
        sViewsWithIds.put(R.id.view_all_bg, 1);
        sViewsWithIds.put(R.id.view_price_msg, 2);
        sViewsWithIds.put(R.id.view_price, 3);
        sViewsWithIds.put(R.id.tv_money_yuan, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_dec, 6);
        sViewsWithIds.put(R.id.tv_coupon_title, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.instructions, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.tv_hode_num, 11);
        sViewsWithIds.put(R.id.tv_go_use, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.iv_outing, 14);
        sViewsWithIds.put(R.id.look_ins_left, 15);
        sViewsWithIds.put(R.id.tv_goods_can_use, 16);
        sViewsWithIds.put(R.id.rv_can_use_goods, 17);
    }
    /**
     * All bits are set, so the binding reads as pending until invalidateAll narrows the flag to
     * 0x1L.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root is kept here because the parent declares no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the table gives its id. For example, tv_money is put at 5, so
        // bindings[5] is cast to TextView and becomes the thirteenth argument, tvMoney. A wrong
        // slot throws ClassCastException or silently swaps two TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read; setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
     * Stores nothing and returns true for any id and value.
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
