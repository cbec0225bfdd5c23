/*
 * Binds the seckill goods detail layout: it unpacks the inflated view tree into typed view fields,
 * attaches a click listener to each of eight clickable views, and keeps the included title
 * layout's binding in step with its own. Every one of those clicks is passed to the
 * SecKillGoodsDetailViewModel held in mGoodsDetail, by calling its click method with the tapped
 * view. Shared state lives in mDirtyFlags, a bit set that is read and cleared under this object's
 * lock: 0x1 marks an include change, 0x2 a new or changed view model, and 0x4 a full invalidate.
 * Setters and change callbacks only set bits and request a rebind. executeBindings later consumes
 * the bits, attaching listeners only on a 0x4 pass and running the include's bindings every time.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

/**
 * Implements the callback Listener so that each click listener built in the constructor, with this
 * as its target, can route clicks into _internalCallbackOnClick.
 */
public class ActivitySeckillGoodsDetailBindingImpl extends ActivitySeckillGoodsDetailBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table of 72 entries for mapBindings: slot 0 is the root, slots 1 to 8 are the
        // tagged views cleared in the constructor, slot 9 is the included title layout, and slots
        // 10 to 71 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        // The include sits inside the root (index 0) and its binding lands in slot 9. The name,
        // slot and layout arrays are parallel and must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"goods_normal_layout_title"},
            new int[] {9},
            new int[] {R.layout.goods_normal_layout_title});
        // Each id maps to the slot that mapBindings fills with that view. Slots must be unique and
        // below 72, or the constructor's casts read the wrong view or run out of range.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.goods_banner, 12);
        sViewsWithIds.put(R.id.cur_page, 13);
        sViewsWithIds.put(R.id.rl_goods_price_msg_old, 14);
        sViewsWithIds.put(R.id.tv_goods_price, 15);
        sViewsWithIds.put(R.id.tv_goods_market_price, 16);
        sViewsWithIds.put(R.id.tv_goods_stock, 17);
        sViewsWithIds.put(R.id.tv_goods_sales, 18);
        sViewsWithIds.put(R.id.view_price_old, 19);
        sViewsWithIds.put(R.id.rl_goods_price_msg, 20);
        sViewsWithIds.put(R.id.tv_sec_kill, 21);
        sViewsWithIds.put(R.id.tv_sec_kill_time, 22);
        sViewsWithIds.put(R.id.tv_sec_kill_yuan, 23);
        sViewsWithIds.put(R.id.tv_sec_kill_price, 24);
        sViewsWithIds.put(R.id.tv_sec_kill_old_price, 25);
        sViewsWithIds.put(R.id.tv_time_left, 26);
        sViewsWithIds.put(R.id.tv_count_down, 27);
        sViewsWithIds.put(R.id.progress, 28);
        sViewsWithIds.put(R.id.tv_current_percent, 29);
        sViewsWithIds.put(R.id.view_old_line, 30);
        sViewsWithIds.put(R.id.view_price, 31);
        sViewsWithIds.put(R.id.tv_goods_month_in, 32);
        sViewsWithIds.put(R.id.tv_goods_special_price, 33);
        sViewsWithIds.put(R.id.tv_goods_include_postage, 34);
        sViewsWithIds.put(R.id.tv_goods_include_tax, 35);
        sViewsWithIds.put(R.id.rl_goods_desc, 36);
        sViewsWithIds.put(R.id.tv_goods_desc, 37);
        sViewsWithIds.put(R.id.tv_goods_desc_sub, 38);
        sViewsWithIds.put(R.id.tv_goods_get_coupon, 39);
        sViewsWithIds.put(R.id.tv_goods_money_off, 40);
        sViewsWithIds.put(R.id.tv_goods_manjian, 41);
        sViewsWithIds.put(R.id.tv_goods_go_get_coupon, 42);
        sViewsWithIds.put(R.id.tv_goods_discount_card, 43);
        sViewsWithIds.put(R.id.tv_goods_discount_card_use_num, 44);
        sViewsWithIds.put(R.id.view_discount, 45);
        sViewsWithIds.put(R.id.tv_goods_activity, 46);
        sViewsWithIds.put(R.id.tv_goods_down_down, 47);
        sViewsWithIds.put(R.id.tv_goods_hot_down, 48);
        sViewsWithIds.put(R.id.tv_goods_go_join, 49);
        sViewsWithIds.put(R.id.view_join, 50);
        sViewsWithIds.put(R.id.tv_goods_choose, 51);
        sViewsWithIds.put(R.id.tv_goods_choose_type, 52);
        sViewsWithIds.put(R.id.tv_goods_choose_arrow, 53);
        sViewsWithIds.put(R.id.view_choose, 54);
        sViewsWithIds.put(R.id.tv_goods_to_send_address, 55);
        sViewsWithIds.put(R.id.tv_goods_address, 56);
        sViewsWithIds.put(R.id.tv_goods_address_arrow, 57);
        sViewsWithIds.put(R.id.view_address, 58);
        sViewsWithIds.put(R.id.iv_msg_des, 59);
        sViewsWithIds.put(R.id.rl_goods_brand_layout, 60);
        sViewsWithIds.put(R.id.iv_brand_logo, 61);
        sViewsWithIds.put(R.id.tv_brand_name, 62);
        sViewsWithIds.put(R.id.tv_brand_goods_num, 63);
        sViewsWithIds.put(R.id.tv_brand_arrow, 64);
        sViewsWithIds.put(R.id.rv_brand, 65);
        sViewsWithIds.put(R.id.tv_recommend, 66);
        sViewsWithIds.put(R.id.rv_recommend, 67);
        sViewsWithIds.put(R.id.rv_goods_detail, 68);
        sViewsWithIds.put(R.id.rl_shop_bottom, 69);
        sViewsWithIds.put(R.id.tv_cart_count, 70);
        sViewsWithIds.put(R.id.tv_mark, 71);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Callbacks
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Starts with every bit set, so an early hasPendingBindings reports true. The constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the 72-slot array that the private constructor
     * unpacks.
     */
    public ActivitySeckillGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivitySeckillGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (include) and 1 (goodsDetail),
        // matching the cases in onFieldChange. Each cast must follow the parameter order of the
        // base constructor; a view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.youth.banner.Banner) bindings[12]
            , (com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding) bindings[9]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[6]
            , (cn.iwgang.countdownview.CountdownView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (com.valrarel.xiaotuan.main.view.TagTextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            );
        // Once mapBindings has filled the array, the layout's binding tags are no longer needed,
        // so each tagged view has its tag cleared. setRootTag below then stores this binding on
        // the root, so a later lookup on that view can find it.
        this.btShop.setTag(null);
        // Makes this binding the container of the title binding, so rebind requests from the
        // include are forwarded here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGoodsActivity.setTag(null);
        this.rlGoodsChoose.setTag(null);
        this.rlGoodsGetCoupon.setTag(null);
        this.rlGoodsToSendAddress.setTag(null);
        this.shopCart.setTag(null);
        this.tvCollection.setTag(null);
        this.tvCustomers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        // The second argument is the sourceId that _internalCallbackOnClick receives. Field names
        // and ids differ by 36 (mCallback43 gets 7, mCallback37 gets 1), and executeBindings pairs
        // each listener with exactly one view.
        mCallback43 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback37 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        // Sets the 0x4 bit, so the first executeBindings attaches all eight listeners; it also
        // invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 or 0x2 bits with 0x4. executeBindings
                // still runs the include on every pass, and listeners read mGoodsDetail at click
                // time.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it must be invalidated separately before the shared
        // rebind request.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks the include, so a
        // pending change in either one counts.
        synchronized(this) {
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
        boolean variableSet = true;
        // 6 is the generated id of the goodsDetail variable
        if (6 == variableId) {
            setGoodsDetail((com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel) variable);
        }
        else {
            // An unknown id returns false, so a caller setting variables generically can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsDetail(@Nullable com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel GoodsDetail) {
        // Registering as local field 1 moves the observer from any previous view model to this
        // one; null unregisters. Later property changes then arrive in onFieldChange case 1.
        updateRegistration(1, GoodsDetail);
        this.mGoodsDetail = GoodsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 6 changed, then schedules
        // executeBindings. The 0x2 bit alone attaches no listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include's lifecycle-aware bindings follow the same owner
        // as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot reserved in the constructor. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoodsDetail((com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding Include, int fieldId) {
        // fieldId 0 is the whole-object change id. Any narrower property change returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsDetail(com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel GoodsDetail, int fieldId) {
        // The same rule applies to the view model: only a whole-object notification sets 0x2.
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
        // Snapshots and clears the flags in one locked step. Changes that arrive while binding
        // then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel goodsDetail = mGoodsDetail;
        // Only a full-invalidate pass attaches listeners. Trace: the constructor leaves 0x4, so
        // the first pass attaches all eight and clears the flags to 0. A later setGoodsDetail
        // gives 0x2, which skips this block, because the listeners read mGoodsDetail when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btShop.setOnClickListener(mCallback43);
            this.rlGoodsActivity.setOnClickListener(mCallback38);
            this.rlGoodsChoose.setOnClickListener(mCallback39);
            this.rlGoodsGetCoupon.setOnClickListener(mCallback37);
            this.rlGoodsToSendAddress.setOnClickListener(mCallback40);
            this.shopCart.setOnClickListener(mCallback44);
            this.tvCollection.setOnClickListener(mCallback42);
            this.tvCustomers.setOnClickListener(mCallback41);
        }
        // Runs the include's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every registered click source forwards to the view model
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // Reads the field at click time so the current view model gets the click. If none
                // is set, the click is dropped without effect.
                com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {
                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
