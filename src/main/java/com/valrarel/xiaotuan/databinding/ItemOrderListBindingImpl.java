/*
 * Builds the binding for an order card. mapBindings walks the inflated tree into an eighteen-slot
 * array, and the constructor casts each slot to its view type before passing it up; the types
 * include a NoTouchRecyclerView and a MyPriceTextView. A dirty-flag word, locked on the instance,
 * tracks a pending pass. invalidateAll sets it and requests a rebind, and executeBindings clears
 * it. No view is written, because nothing is bound by expression.
 */
package com.valrarel.xiaotuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Binds item_order_list. The root LinearLayout has no id and sits in slot 0. The seventeen id'd
 * views fill slots 1 to 17 in layout order.
 */
public class ItemOrderListBindingImpl extends ItemOrderListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.rv_sub_order, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_money_left, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.tv_apply_drawback, 8);
        sViewsWithIds.put(R.id.tv_cancel_order, 9);
        sViewsWithIds.put(R.id.tv_go_pay, 10);
        sViewsWithIds.put(R.id.tv_remind_delivery, 11);
        sViewsWithIds.put(R.id.tv_check_delivery, 12);
        sViewsWithIds.put(R.id.tv_apply_sevice, 13);
        sViewsWithIds.put(R.id.tv_confirm_receipt, 14);
        sViewsWithIds.put(R.id.tv_delete_order, 15);
        sViewsWithIds.put(R.id.tv_buy_again, 16);
        sViewsWithIds.put(R.id.tv_share, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Size 18 is the root at slot 0 plus seventeen ids. Any new id'd view needs its own slot
        // and a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in the superclass parameter order, not slot order. The first argument is
        // slot 7 (rl_bottom, a LinearLayout) and the second is slot 3 (rv_sub_order). Each cast
        // must match the layout's element, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.valrarel.xiaotuan.order.view.NoTouchRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.valrarel.uikit.widgit.MyPriceTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this call narrows the flags to
        // 0x1 and queues the first pass, which binds nothing.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view is touched here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
