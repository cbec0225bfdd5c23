/*
 * Binds the general goods detail layout to a GeneralGoodsDetailViewModel. The public constructor
 * maps the root view tree into a 69-slot array. The private constructor casts each slot to the
 * view the base class expects and creates twelve click listeners, each with its own source id.
 * Every click returns to _internalCallbackOnClick, which passes the clicked view to the view
 * model's click method. mDirtyFlags is guarded by synchronized(this): setters and change callbacks
 * set its bits, and executeBindings takes and clears them, attaching listeners only after a full
 * reset and always rebinding the included title binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.xiaotuan.R;

/**
 * Implementing the Listener interface lets each per-view OnClickListener call back into this
 * binding with its source id, so the listeners hold no logic of their own.
 */
public class ActivityGeneralGoodsDetailBindingImpl extends ActivityGeneralGoodsDetailBinding implements com.valrarel.xiaotuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 69 must equal the length of the bindings array, which spans slots 0 to
        // 68 across the tagged views, the include and the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(69);
        // The include is declared under the root at slot 0, and its binding object is stored at
        // slot 13, which the constructor casts to GoodsNormalLayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"goods_normal_layout_title"},
            new int[] {13},
            new int[] {R.layout.goods_normal_layout_title});
        // Views reached only by id fill slots 14 to 68. Slots 1 to 12 are found through binding
        // tags instead, which is why only those views, plus the root, have their tags cleared in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.goods_banner, 16);
        sViewsWithIds.put(R.id.cur_page, 17);
        sViewsWithIds.put(R.id.rl_goods_price_msg, 18);
        sViewsWithIds.put(R.id.tv_goods_price_left, 19);
        sViewsWithIds.put(R.id.tv_goods_price, 20);
        sViewsWithIds.put(R.id.tv_goods_market_price, 21);
        sViewsWithIds.put(R.id.tv_goods_stock, 22);
        sViewsWithIds.put(R.id.tv_goods_sales, 23);
        sViewsWithIds.put(R.id.view_price, 24);
        sViewsWithIds.put(R.id.tv_goods_month_in, 25);
        sViewsWithIds.put(R.id.tv_goods_left, 26);
        sViewsWithIds.put(R.id.tv_goods_mobey_off, 27);
        sViewsWithIds.put(R.id.tv_goods_mz, 28);
        sViewsWithIds.put(R.id.tv_goods_yhq, 29);
        sViewsWithIds.put(R.id.tv_goods_ms, 30);
        sViewsWithIds.put(R.id.rl_goods_desc, 31);
        sViewsWithIds.put(R.id.tv_goods_desc, 32);
        sViewsWithIds.put(R.id.tv_goods_desc_sub, 33);
        sViewsWithIds.put(R.id.tv_goods_get_coupon, 34);
        sViewsWithIds.put(R.id.tv_goods_money_off, 35);
        sViewsWithIds.put(R.id.tv_goods_manjian, 36);
        sViewsWithIds.put(R.id.tv_goods_go_get_coupon, 37);
        sViewsWithIds.put(R.id.tv_goods_discount_card, 38);
        sViewsWithIds.put(R.id.tv_goods_discount_card_use_num, 39);
        sViewsWithIds.put(R.id.view_discount, 40);
        sViewsWithIds.put(R.id.tv_goods_activity, 41);
        sViewsWithIds.put(R.id.tv_goods_down_down, 42);
        sViewsWithIds.put(R.id.tv_goods_hot_down, 43);
        sViewsWithIds.put(R.id.tv_goods_go_join, 44);
        sViewsWithIds.put(R.id.view_join, 45);
        sViewsWithIds.put(R.id.tv_promotion_left, 46);
        sViewsWithIds.put(R.id.promotion, 47);
        sViewsWithIds.put(R.id.tv_promotion, 48);
        sViewsWithIds.put(R.id.view_promotion_bottom, 49);
        sViewsWithIds.put(R.id.tv_goods_choose, 50);
        sViewsWithIds.put(R.id.tv_goods_choose_type, 51);
        sViewsWithIds.put(R.id.tv_goods_choose_arrow, 52);
        sViewsWithIds.put(R.id.view_choose, 53);
        sViewsWithIds.put(R.id.tv_goods_to_send_address, 54);
        sViewsWithIds.put(R.id.tv_goods_address, 55);
        sViewsWithIds.put(R.id.tv_goods_address_arrow, 56);
        sViewsWithIds.put(R.id.view_address, 57);
        sViewsWithIds.put(R.id.iv_msg_des, 58);
        sViewsWithIds.put(R.id.iv_brand_logo, 59);
        sViewsWithIds.put(R.id.tv_brand_name, 60);
        sViewsWithIds.put(R.id.tv_brand_goods_num, 61);
        sViewsWithIds.put(R.id.tv_brand_arrow, 62);
        sViewsWithIds.put(R.id.rv_brand, 63);
        sViewsWithIds.put(R.id.tv_recommend, 64);
        sViewsWithIds.put(R.id.rv_recommend, 65);
        sViewsWithIds.put(R.id.rl_shop_bottom, 66);
        sViewsWithIds.put(R.id.tv_cart_count, 67);
        sViewsWithIds.put(R.id.tv_mark, 68);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener field is set once in the constructor, and the number in its name differs from
     * the source id it carries: mCallback15 carries 11 and mCallback5 carries 9. Match listeners
     * to cases by the constructor arguments, not by the field names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * mapBindings walks the inflated tree once. It places each view in the slot given by its tag
     * or by sViewsWithIds and puts the include's binding at slot 13, then hands the array to the
     * private constructor.
     */
    public ActivityGeneralGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers slot 0 for the include and slot 1 for the view model,
        // the two ids onFieldChange dispatches on. Each cast index must match the slot from the
        // tables above; for example, the banner is read from 16 because R.id.goods_banner maps to
        // 16.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.youth.banner.Banner) bindings[16]
            , (com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding) bindings[13]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (com.valrarel.xiaotuan.main.view.TagTextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[64]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[14]
            );
        // Tags on the root and on slots 1 to 12 only served to locate these views while mapping,
        // so they are reset to null once the views are captured.
        this.btAddCart.setTag(null);
        this.btShop.setTag(null);
        this.btWholeShop.setTag(null);
        // Links the include to this binding so that its rebind requests and pending state are
        // handled together with this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGoodsActivity.setTag(null);
        this.rlGoodsBrandLayout.setTag(null);
        this.rlGoodsChoose.setTag(null);
        this.rlGoodsGetCoupon.setTag(null);
        this.rlGoodsToSendAddress.setTag(null);
        this.shopCart.setTag(null);
        this.tvCollection.setTag(null);
        this.tvCustomers.setTag(null);
        this.viewPromotion.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 9);
        mCallback18 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 12);
        mCallback6 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.valrarel.xiaotuan.generated.callback.OnClickListener(this, 5);
        // This must run after the listeners exist, because the full-reset bit it sets makes the
        // first executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4, rather than OR-ing it in, replaces any pending include or view-model
        // bits, since a full reset covers the work they mark.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it is invalidated separately before the rebind is
        // requested.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either a dirty bit here or pending work in the include; the lock keeps
        // this read consistent with setters running on other threads.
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
        // Only variable id 6 is accepted, the same id setGoodsDetail reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            // A value that is not a GeneralGoodsDetailViewModel fails this cast with
            // ClassCastException, while null passes through and clears the view model.
            setGoodsDetail((com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsDetail(@Nullable com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel GoodsDetail) {
        // Registers the view model at local slot 1 so its change notifications reach onFieldChange
        // case 1. This runs before the field is assigned, and passing null drops the previous
        // registration.
        updateRegistration(1, GoodsDetail);
        this.mGoodsDetail = GoodsDetail;
        synchronized(this) {
            // Setting the view-model bit keeps hasPendingBindings true until the next
            // executeBindings clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than binding at once, so several setter
        // calls can collapse into a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that both bindings observe on one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot, where 0 is the include and 1 is the view model. For example, a
        // view-model notification with fieldId 0 reaches onChangeGoodsDetail, which sets 0x2 and
        // returns true; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoodsDetail((com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBinding Include, int fieldId) {
        // Only fieldId 0 marks the include bit; notifications for any other field id return false
        // and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsDetail(com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel GoodsDetail, int fieldId) {
        // Same rule as onChangeInclude, except that the view-model bit 0x2 is set.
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
        // Flags are read and zeroed in one locked step. A change that arrives while bindings run
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
        // Listeners are attached only when the full-reset bit 0x4 is present, as it is after
        // construction. A view-model change alone skips this block, because each listener reads
        // mGoodsDetail at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btAddCart.setOnClickListener(mCallback15);
            this.btShop.setOnClickListener(mCallback5);
            this.btWholeShop.setOnClickListener(mCallback6);
            this.rlGoodsActivity.setOnClickListener(mCallback16);
            this.rlGoodsBrandLayout.setOnClickListener(mCallback9);
            this.rlGoodsChoose.setOnClickListener(mCallback18);
            this.rlGoodsGetCoupon.setOnClickListener(mCallback12);
            this.rlGoodsToSendAddress.setOnClickListener(mCallback19);
            this.shopCart.setOnClickListener(mCallback13);
            this.tvCollection.setOnClickListener(mCallback10);
            this.tvCustomers.setOnClickListener(mCallback11);
            this.viewPromotion.setOnClickListener(mCallback17);
        }
        // The include is rebound on every pass, whatever bits were set here.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback12 on rlGoodsGetCoupon.
            case 1: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                // Despite its name, this flag is true when a view model is present.
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback16 on rlGoodsActivity.
            case 2: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback17 on viewPromotion.
            case 3: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback18 on rlGoodsChoose.
            case 4: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback19 on rlGoodsToSendAddress.
            case 5: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback9 on rlGoodsBrandLayout.
            case 6: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback11 on tvCustomers.
            case 7: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback10 on tvCollection.
            case 8: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from mCallback5 on btShop.
            case 9: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback6 on btWholeShop.
            case 10: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from mCallback15 on btAddCart.
            case 11: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from mCallback13 on shopCart.
            case 12: {
                // localize variables for thread safety
                com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;



                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {


                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): goodsDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
