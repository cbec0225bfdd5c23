/*
 * Binds the order-detail screen's view tree to an OrderDetailViewModel and wires seventeen
 * clickable views to one click handler. The constructor maps the inflated layout into a 50-slot
 * array and hands the typed views to the superclass. It then creates one numbered listener per
 * clickable view and calls invalidateAll, which sets the flag that makes the next executeBindings
 * attach those listeners. A click goes from its listener into _internalCallbackOnClick with the
 * listener's number, which passes the view to the current model's click method. mDirtyFlags,
 * guarded by synchronized(this), is the state shared by the setters, the change callbacks and
 * executeBindings, and the included title binding is invalidated, rebound and given the lifecycle
 * owner alongside this one.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

/**
 * Implements the callback Listener so that every numbered OnClickListener created in the
 * constructor reports back to _internalCallbackOnClick on this instance.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    /**
     * Records that slot 18 of the binding array holds the binding for the normal_layout_title
     * layout included under the root (slot 0), so mapBindings puts a NormalLayoutTitleBinding
     * there instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 19 to 49 so that mapBindings can place views found by id; slots
     * 1 to 17, which carry the click listeners, do not appear in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 50 must equal the count passed to mapBindings and cover the highest slot used,
        // 49.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {18},
            new int[] {com.valrarel.xiaotuan.R.layout.normal_layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_type, 19);
        sViewsWithIds.put(R.id.iv_state, 20);
        sViewsWithIds.put(R.id.tv_state, 21);
        sViewsWithIds.put(R.id.tv_state_center, 22);
        sViewsWithIds.put(R.id.tv_pay_time_left, 23);
        sViewsWithIds.put(R.id.tv_pay_time, 24);
        sViewsWithIds.put(R.id.tv_sure_time, 25);
        sViewsWithIds.put(R.id.tv_logistics, 26);
        sViewsWithIds.put(R.id.iv_logistics_arrow, 27);
        sViewsWithIds.put(R.id.tv_logistics_time, 28);
        sViewsWithIds.put(R.id.tv_user_name, 29);
        sViewsWithIds.put(R.id.tv_user_phone, 30);
        sViewsWithIds.put(R.id.iv_user_arrow, 31);
        sViewsWithIds.put(R.id.tv_user_address, 32);
        sViewsWithIds.put(R.id.rv_buy, 33);
        sViewsWithIds.put(R.id.rv_pay_messages, 34);
        sViewsWithIds.put(R.id.iv_remark, 35);
        sViewsWithIds.put(R.id.tv_remark, 36);
        sViewsWithIds.put(R.id.iv_remark_arrow, 37);
        sViewsWithIds.put(R.id.tv_mark_msg, 38);
        sViewsWithIds.put(R.id.rl_msg, 39);
        sViewsWithIds.put(R.id.tv_order_num_left, 40);
        sViewsWithIds.put(R.id.tv_order_num, 41);
        sViewsWithIds.put(R.id.tv_pay_way_left, 42);
        sViewsWithIds.put(R.id.tv_pay_way, 43);
        sViewsWithIds.put(R.id.tv_pay_order_left, 44);
        sViewsWithIds.put(R.id.tv_pay_order, 45);
        sViewsWithIds.put(R.id.tv_order_date_left, 46);
        sViewsWithIds.put(R.id.tv_order_date, 47);
        sViewsWithIds.put(R.id.tv_mark, 48);
        sViewsWithIds.put(R.id.rl_bottom, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    /**
     * Each listener is created with the number in its name minus 84: mCallback93 gets 9 and is set
     * on tvGoPay, so a click on tvGoPay reaches case 9 of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback93;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[] of 50 entries indexed by the slots
        // declared in sIncludes and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed local fields: field 0 is the view model registered in
        // setOrderDetail and field 1 is the included title binding, matching the two cases of
        // onFieldChange. Each cast picks one slot, so a wrong slot number here hands the wrong
        // view to a superclass field.
        super(bindingComponent, root, 2
            , (com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (cn.iwgang.countdownview.CountdownView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Marks the included title binding as contained in this one; executeBindings then runs its
        // pending work through executeBindingsOn.
        this.setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located the root and the clickable views through their tags, which are
        // cleared here and below once the views are held in fields.
        this.mboundView0.setTag(null);
        this.rlLogistics.setTag(null);
        this.rlRemark.setTag(null);
        this.rlUserAddress.setTag(null);
        this.tvApplyDrawback.setTag(null);
        this.tvApplySevice.setTag(null);
        this.tvBuyAgain.setTag(null);
        this.tvCancelOrder.setTag(null);
        this.tvCheckDelivery.setTag(null);
        this.tvConfirmReceipt.setTag(null);
        this.tvDeleteOrder.setTag(null);
        this.tvGoPay.setTag(null);
        this.tvKefu.setTag(null);
        this.tvOrderCopy.setTag(null);
        this.tvPayOrderCopy.setTag(null);
        this.tvRemindDelivery.setTag(null);
        this.tvShare.setTag(null);
        this.tvTeamKefu.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback87 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        // Each listener passes its number, 1 to 17, to _internalCallbackOnClick as sourceId; a
        // number outside that switch would make the click do nothing.
        mCallback100 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 16);
        mCallback99 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 15);
        mCallback86 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback94 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 10);
        mCallback90 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback88 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback101 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 17);
        mCallback95 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 11);
        mCallback91 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback89 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        mCallback96 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 12);
        mCallback92 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback98 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 14);
        mCallback85 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback97 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 13);
        mCallback93 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 9);
        // Runs after every listener field is assigned, because it sets flag 0x4 and requests a
        // rebind, which is how the listeners first get attached to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x4 remains and 0x1 and 0x2 are dropped;
                // executeBindings never tests those two, and 0x4 alone tells it to attach the
                // listeners.
                mDirtyFlags = 4L;
        }
        // The included title binding keeps its own flags, so it is invalidated separately before
        // the rebind is requested.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 (every bit set) and executeBindings zeroes it, so this
            // reports pending work until the first binding pass, and again after any setter or
            // change callback sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, since executeBindings also
        // runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the orderDetail variable
        if (10 == variableId) {
            setOrderDetail((com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel OrderDetail) {
        // Registers the model as observed local field 0, replacing the registration of any earlier
        // model, so its change callbacks arrive in onFieldChange case 0.
        updateRegistration(0, OrderDetail);
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change as property 10, the same id setVariable accepts for this variable.
        notifyPropertyChanged(10);
        // Bit 0x1 is set, but executeBindings acts only on 0x4, so this rebind does not reattach
        // listeners; the new model still takes effect because each click reads mOrderDetail when
        // it happens.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included title binding observes with the same lifecycle
        // as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the view model registered in setOrderDetail and case 1 is the included title
        // binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetail((com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel) object, fieldId);
            case 1 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0; a change to a single named property returns false and
     * triggers no rebind, and no binding here reads a property of the model.
     */
    private boolean onChangeOrderDetail(com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel OrderDetail, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeOrderDetail for the included title binding, but sets bit
     * 0x2 instead of 0x1.
     */
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // 0 means any property changed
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
        // Copies and zeroes the flags in one locked step, so a bit that another thread sets during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel orderDetail = mOrderDetail;

        // Only bit 0x4, set by invalidateAll, attaches the listeners. For example, after
        // setOrderDetail alone dirtyFlags is 0x1, so this block is skipped and the listeners
        // already attached stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlLogistics.setOnClickListener(mCallback85);
            this.rlRemark.setOnClickListener(mCallback89);
            this.rlUserAddress.setOnClickListener(mCallback86);
            this.tvApplyDrawback.setOnClickListener(mCallback92);
            this.tvApplySevice.setOnClickListener(mCallback96);
            this.tvBuyAgain.setOnClickListener(mCallback99);
            this.tvCancelOrder.setOnClickListener(mCallback101);
            this.tvCheckDelivery.setOnClickListener(mCallback95);
            this.tvConfirmReceipt.setOnClickListener(mCallback97);
            this.tvDeleteOrder.setOnClickListener(mCallback98);
            this.tvGoPay.setOnClickListener(mCallback93);
            this.tvKefu.setOnClickListener(mCallback87);
            this.tvOrderCopy.setOnClickListener(mCallback90);
            this.tvPayOrderCopy.setOnClickListener(mCallback91);
            this.tvRemindDelivery.setOnClickListener(mCallback94);
            this.tvShare.setOnClickListener(mCallback100);
            this.tvTeamKefu.setOnClickListener(mCallback88);
        }
        // Runs the included title binding's pending work on every pass, whatever the flags are.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean orderDetailIsNotNull = false;
        // When no model has been set this is null, and every click below is ignored.
        com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel orderDetail = mOrderDetail;
        // orderDetail != null
        orderDetailIsNotNull = (orderDetail) != (null);


        // Cases 1 to 17 all do the same thing, passing the clicked view to click on the model, so
        // the model can only tell the views apart by that argument; a sourceId outside 1 to 17
        // does nothing.
        switch(sourceId) {
            case 1: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 15: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            case 16: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
            // Case 17 comes from mCallback101 on tvCancelOrder, the highest number assigned in the
            // constructor.
            case 17: {
                if (orderDetailIsNotNull) {
                    orderDetail.click(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
