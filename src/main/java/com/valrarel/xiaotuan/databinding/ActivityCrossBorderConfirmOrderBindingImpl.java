/*
 * Connects the cross-border confirm-order layout to a ConfirmOrderViewModel. At construction it
 * maps 44 layout slots to views, hands them to the abstract parent and builds seven click
 * callbacks. A long bit mask records what needs rebinding: 0x1 for the included title, 0x2 for the
 * view model and 0x4 for a full invalidate. Setters and change notifications set bits and request
 * a rebind, and executeBindings clears the mask and does the work. Only the full-invalidate bit
 * installs click listeners, because each click looks up the current view model when it fires.
 * Every click, from whichever view, calls the view model's click with that view.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that each callback object built in the constructor, given
 * this binding and a number, can route its click into _internalCallbackOnClick.
 */
public class ActivityCrossBorderConfirmOrderBindingImpl extends ActivityCrossBorderConfirmOrderBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, contains one include, the normal_layout_title layout, and that include
        // lands in slot 8 of the 44-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {8},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        // Views found by resource id occupy slots 9 to 43. Slots 1 to 7 are not listed here and
        // hold the seven views that get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_user_address, 9);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_default, 10);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_name, 11);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_phone, 12);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.iv_user_arrow, 13);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_address, 14);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_cross_border_title, 15);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_name, 16);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_name, 17);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_name, 18);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_bottom_name, 19);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_id_num, 20);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_id_num, 21);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.group_name, 22);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_leave_msg, 23);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_buy, 24);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_leave_msg, 25);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_leave_msg, 26);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_discount_left, 27);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_discount_content, 28);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_discount_price, 29);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rv_pay_messages, 30);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_my_earning, 31);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_my_earning, 32);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.et_my_earning, 33);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.view_earning, 34);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_real_pay_left, 35);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_user_real_pay, 36);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.group_earning, 37);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_agree_left, 38);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.rl_bottom, 39);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_real_pay_left, 40);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_real_pay_yuan, 41);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_real_pay, 42);
        sViewsWithIds.put(com.valrarel.xiaotuan.R.id.tv_mark, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * There is one callback per clickable view, and the numeric suffixes do not match the source
     * ids: mCallback50, for example, is built with id 6 and installed on tvAgreeRigjt.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks root once and fills a 44-element array whose slots match the two tables
     * above. The private constructor then casts each slot to its view type.
     */
    public ActivityCrossBorderConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityCrossBorderConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: 0 for the include and 1 for the view model,
        // matching onFieldChange. Each argument comes from a fixed slot, for example btAddAddress
        // from slot 2 and rlUserAddress from slot 1, so the slot tables and this list must change
        // together.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            );
        // The views in slots 0 to 7 were located without a resource-id entry, and each has its tag
        // reset to null once it is held in a field.
        this.btAddAddress.setTag(null);
        // Registers the included title binding as a child of this one, so it is treated as part of
        // this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlUserAddress.setTag(null);
        this.tvAddCert.setTag(null);
        this.tvAgreeRigjt.setTag(null);
        this.tvButtonRight.setTag(null);
        this.tvConsumerNotice.setTag(null);
        this.viewUsDiscount.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback49 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        // Runs after every field and callback is set, replacing the all-ones initial mask with 0x4
        // so the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending include or view-model bits are dropped.
                // Dropping them loses nothing, because executeBindings always rebinds the include
                // and the include is invalidated on the next line.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        // Schedules a call to executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any of this binding's own bits is still set, or if the
            // included title has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4, the confirmOrder variable, is accepted, and any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4: confirmOrder
        if (4 == variableId) {
            setConfirmOrder((com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmOrder(@Nullable com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel ConfirmOrder) {
        // Observes the new view model as local field 1, replacing any earlier registration in that
        // slot, so its property changes reach onChangeConfirmOrder.
        updateRegistration(1, ConfirmOrder);
        this.mConfirmOrder = ConfirmOrder;
        synchronized(this) {
            // Sets bit 0x2. No step in executeBindings depends on the view model, so the only
            // visible effect is another pass that rebinds the include.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 4, confirmOrder, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the include the same lifecycle owner, so anything lifecycle-aware that it observes
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the include, 1 for
        // the view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeConfirmOrder((com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the include bit and returns true. A notification for one specific
     * property of the include returns false and triggers no rebind.
     */
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeInclude: only fieldId 0 marks bit 0x2, and notifications
     * for specific properties are ignored.
     */
    private boolean onChangeConfirmOrder(com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel ConfirmOrder, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a change flagged during this pass
        // sets a fresh bit and gets another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
        // Only the full-invalidate bit installs listeners, so they are set after construction or
        // invalidateAll. For example, after setConfirmOrder the mask is 0x2 and this block is
        // skipped. That is enough because each click looks up the view model when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btAddAddress.setOnClickListener(mCallback46);
            this.rlUserAddress.setOnClickListener(mCallback45);
            this.tvAddCert.setOnClickListener(mCallback47);
            this.tvAgreeRigjt.setOnClickListener(mCallback50);
            this.tvButtonRight.setOnClickListener(mCallback51);
            this.tvConsumerNotice.setOnClickListener(mCallback49);
            this.viewUsDiscount.setOnClickListener(mCallback48);
        }
        // Runs the include's pending bindings in the same pass, whichever bits were set.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it reads mConfirmOrder once and calls click with the
        // clicked view only if the view model is non-null. A click before any view model is set,
        // or after null is set, therefore does nothing, and an id outside 1 to 7 matches no case.
        // The ids map to views as 1 rlUserAddress, 2 btAddAddress, 3 tvAddCert, 4 viewUsDiscount,
        // 5 tvConsumerNotice, 6 tvAgreeRigjt and 7 tvButtonRight, so the view model must tell the
        // views apart by the View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel confirmOrder = mConfirmOrder;
                boolean confirmOrderJavaLangObjectNull = false;
                confirmOrderJavaLangObjectNull = (confirmOrder) != (null);
                if (confirmOrderJavaLangObjectNull) {
                    confirmOrder.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): confirmOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
