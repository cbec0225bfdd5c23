/*
 * Holds typed references to every view of the general goods detail screen plus one bindable
 * variable, a GeneralGoodsDetailViewModel. Callers get an instance by inflating
 * R.layout.activity_general_goods_detail or by binding to a view tree already built from it, then
 * hand the model to setGoodsDetail. The abstract class only stores the views and the model field;
 * a subclass supplies the setter and drives rebinding, while getGoodsDetail reads the stored model
 * back. Overloads without a component argument pass DataBindingUtil's default component to their
 * twins.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.viewmodel.GeneralGoodsDetailViewModel;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.youth.banner.Banner;

public abstract class ActivityGeneralGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddCart;

  @NonNull
  public final Button btShop;

  @NonNull
  public final Button btWholeShop;

  @NonNull
  public final TextView curPage;

  /**
   * Banner view from the com.youth.banner library, typed here so its API is usable without a cast.
   */
  @NonNull
  public final Banner goodsBanner;

  /**
   * A nested binding for the goods title layout, a different type from the title binding used on
   * the other screens, so its views are reached through it.
   */
  @NonNull
  public final GoodsNormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivMsgDes;

  @NonNull
  public final TextView promotion;

  /**
   * A ConstraintLayout Group, not a container: setting its visibility applies to every view it
   * references, and the same holds for rlGoodsGetCoupon, rlGoodsPriceMsg and viewPromotion.
   */
  @NonNull
  public final Group rlGoodsActivity;

  @NonNull
  public final RelativeLayout rlGoodsBrandLayout;

  /**
   * Typed as a plain View, so only View methods are available; the same applies to rlGoodsDesc and
   * each view* field other than viewPromotion.
   */
  @NonNull
  public final View rlGoodsChoose;

  @NonNull
  public final View rlGoodsDesc;

  @NonNull
  public final Group rlGoodsGetCoupon;

  @NonNull
  public final Group rlGoodsPriceMsg;

  @NonNull
  public final RelativeLayout rlGoodsToSendAddress;

  /**
   * Typed as ConstraintLayout, so its constraint APIs are reachable without a cast.
   */
  @NonNull
  public final ConstraintLayout rlShopBottom;

  /**
   * One of two RecyclerViews; each shows nothing until it has both an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Kept as NestedScrollView so its nested-scroll methods are reachable without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FloatingActionButton shopCart;

  @NonNull
  public final TextView tvBrandArrow;

  @NonNull
  public final TextView tvBrandGoodsNum;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCustomers;

  @NonNull
  public final TextView tvGoodsActivity;

  @NonNull
  public final TextView tvGoodsAddress;

  @NonNull
  public final TextView tvGoodsAddressArrow;

  @NonNull
  public final TextView tvGoodsChoose;

  @NonNull
  public final TextView tvGoodsChooseArrow;

  @NonNull
  public final TextView tvGoodsChooseType;

  /**
   * Typed as the app's TagTextView rather than TextView, so that class's own methods are reachable
   * here without a cast.
   */
  @NonNull
  public final TagTextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsDescSub;

  @NonNull
  public final TextView tvGoodsDiscountCard;

  @NonNull
  public final TextView tvGoodsDiscountCardUseNum;

  @NonNull
  public final TextView tvGoodsDownDown;

  @NonNull
  public final TextView tvGoodsGetCoupon;

  @NonNull
  public final TextView tvGoodsGoGetCoupon;

  @NonNull
  public final TextView tvGoodsGoJoin;

  @NonNull
  public final TextView tvGoodsHotDown;

  @NonNull
  public final TextView tvGoodsLeft;

  @NonNull
  public final TextView tvGoodsManjian;

  @NonNull
  public final TextView tvGoodsMarketPrice;

  @NonNull
  public final TextView tvGoodsMobeyOff;

  @NonNull
  public final TextView tvGoodsMoneyOff;

  @NonNull
  public final TextView tvGoodsMonthIn;

  @NonNull
  public final TextView tvGoodsMs;

  @NonNull
  public final TextView tvGoodsMz;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceLeft;

  @NonNull
  public final TextView tvGoodsSales;

  @NonNull
  public final TextView tvGoodsStock;

  @NonNull
  public final TextView tvGoodsToSendAddress;

  @NonNull
  public final TextView tvGoodsYhq;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionLeft;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewJoin;

  @NonNull
  public final View viewPrice;

  /**
   * Unlike the other view* fields this one is a Group, so its visibility is applied to every view
   * it references.
   */
  @NonNull
  public final Group viewPromotion;

  @NonNull
  public final View viewPromotionBottom;

  @NonNull
  public final View viewTop;

  /**
   * Starts null; this class never assigns it, so its value comes only from the subclass's
   * setGoodsDetail.
   */
  @Bindable
  protected GeneralGoodsDetailViewModel mGoodsDetail;

  /**
   * Parameters follow the fields' alphabetical order and are stored one to one, so a subclass must
   * pass views in exactly this sequence; swapping two of the same type, such as two TextViews,
   * still compiles but binds the wrong view.
   */
  protected ActivityGeneralGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAddCart, Button btShop, Button btWholeShop, TextView curPage,
      Banner goodsBanner, GoodsNormalLayoutTitleBinding include, ImageView ivBrandLogo,
      ImageView ivMsgDes, TextView promotion, Group rlGoodsActivity,
      RelativeLayout rlGoodsBrandLayout, View rlGoodsChoose, View rlGoodsDesc,
      Group rlGoodsGetCoupon, Group rlGoodsPriceMsg, RelativeLayout rlGoodsToSendAddress,
      ConstraintLayout rlShopBottom, RecyclerView rvBrand, RecyclerView rvRecommend,
      NestedScrollView scrollView, FloatingActionButton shopCart, TextView tvBrandArrow,
      TextView tvBrandGoodsNum, TextView tvBrandName, TextView tvCartCount, TextView tvCollection,
      TextView tvCustomers, TextView tvGoodsActivity, TextView tvGoodsAddress,
      TextView tvGoodsAddressArrow, TextView tvGoodsChoose, TextView tvGoodsChooseArrow,
      TextView tvGoodsChooseType, TagTextView tvGoodsDesc, TextView tvGoodsDescSub,
      TextView tvGoodsDiscountCard, TextView tvGoodsDiscountCardUseNum, TextView tvGoodsDownDown,
      TextView tvGoodsGetCoupon, TextView tvGoodsGoGetCoupon, TextView tvGoodsGoJoin,
      TextView tvGoodsHotDown, TextView tvGoodsLeft, TextView tvGoodsManjian,
      TextView tvGoodsMarketPrice, TextView tvGoodsMobeyOff, TextView tvGoodsMoneyOff,
      TextView tvGoodsMonthIn, TextView tvGoodsMs, TextView tvGoodsMz, TextView tvGoodsPrice,
      TextView tvGoodsPriceLeft, TextView tvGoodsSales, TextView tvGoodsStock,
      TextView tvGoodsToSendAddress, TextView tvGoodsYhq, TextView tvMark, TextView tvPromotion,
      TextView tvPromotionLeft, TextView tvRecommend, View viewAddress, View viewChoose,
      View viewDiscount, View viewJoin, View viewPrice, Group viewPromotion,
      View viewPromotionBottom, View viewTop) {
    // The base class receives the root and slot count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddCart = btAddCart;
    this.btShop = btShop;
    this.btWholeShop = btWholeShop;
    this.curPage = curPage;
    this.goodsBanner = goodsBanner;
    this.include = include;
    this.ivBrandLogo = ivBrandLogo;
    this.ivMsgDes = ivMsgDes;
    this.promotion = promotion;
    this.rlGoodsActivity = rlGoodsActivity;
    this.rlGoodsBrandLayout = rlGoodsBrandLayout;
    this.rlGoodsChoose = rlGoodsChoose;
    this.rlGoodsDesc = rlGoodsDesc;
    this.rlGoodsGetCoupon = rlGoodsGetCoupon;
    this.rlGoodsPriceMsg = rlGoodsPriceMsg;
    this.rlGoodsToSendAddress = rlGoodsToSendAddress;
    this.rlShopBottom = rlShopBottom;
    this.rvBrand = rvBrand;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.shopCart = shopCart;
    this.tvBrandArrow = tvBrandArrow;
    this.tvBrandGoodsNum = tvBrandGoodsNum;
    this.tvBrandName = tvBrandName;
    this.tvCartCount = tvCartCount;
    this.tvCollection = tvCollection;
    this.tvCustomers = tvCustomers;
    this.tvGoodsActivity = tvGoodsActivity;
    this.tvGoodsAddress = tvGoodsAddress;
    this.tvGoodsAddressArrow = tvGoodsAddressArrow;
    this.tvGoodsChoose = tvGoodsChoose;
    this.tvGoodsChooseArrow = tvGoodsChooseArrow;
    this.tvGoodsChooseType = tvGoodsChooseType;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsDescSub = tvGoodsDescSub;
    this.tvGoodsDiscountCard = tvGoodsDiscountCard;
    this.tvGoodsDiscountCardUseNum = tvGoodsDiscountCardUseNum;
    this.tvGoodsDownDown = tvGoodsDownDown;
    this.tvGoodsGetCoupon = tvGoodsGetCoupon;
    this.tvGoodsGoGetCoupon = tvGoodsGoGetCoupon;
    this.tvGoodsGoJoin = tvGoodsGoJoin;
    this.tvGoodsHotDown = tvGoodsHotDown;
    this.tvGoodsLeft = tvGoodsLeft;
    this.tvGoodsManjian = tvGoodsManjian;
    this.tvGoodsMarketPrice = tvGoodsMarketPrice;
    this.tvGoodsMobeyOff = tvGoodsMobeyOff;
    this.tvGoodsMoneyOff = tvGoodsMoneyOff;
    this.tvGoodsMonthIn = tvGoodsMonthIn;
    this.tvGoodsMs = tvGoodsMs;
    this.tvGoodsMz = tvGoodsMz;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceLeft = tvGoodsPriceLeft;
    this.tvGoodsSales = tvGoodsSales;
    this.tvGoodsStock = tvGoodsStock;
    this.tvGoodsToSendAddress = tvGoodsToSendAddress;
    this.tvGoodsYhq = tvGoodsYhq;
    this.tvMark = tvMark;
    this.tvPromotion = tvPromotion;
    this.tvPromotionLeft = tvPromotionLeft;
    this.tvRecommend = tvRecommend;
    this.viewAddress = viewAddress;
    this.viewChoose = viewChoose;
    this.viewDiscount = viewDiscount;
    this.viewJoin = viewJoin;
    this.viewPrice = viewPrice;
    this.viewPromotion = viewPromotion;
    this.viewPromotionBottom = viewPromotionBottom;
    this.viewTop = viewTop;
  }

  /**
   * Implemented by the subclass; the annotation allows null, and getGoodsDetail reflects a model
   * only once the subclass has assigned mGoodsDetail.
   */
  public abstract void setGoodsDetail(@Nullable GeneralGoodsDetailViewModel goodsDetail);

  @Nullable
  public GeneralGoodsDetailViewModel getGoodsDetail() {
    // Returns null until a model has been stored.
    return mGoodsDetail;
  }

  @NonNull
  public static ActivityGeneralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, so callers normally use the three-argument form, which supplies the
    // default component.
    return ViewDataBinding.<ActivityGeneralGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_general_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view, for example
    // through setContentView, for it to be shown.
    return ViewDataBinding.<ActivityGeneralGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_general_goods_detail, null, false, component);
  }

  public static ActivityGeneralGoodsDetailBinding bind(@NonNull View view) {
    // Reuses an already inflated tree instead of inflating; the view is expected to be the root of
    // activity_general_goods_detail, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGeneralGoodsDetailBinding)bind(component, view, R.layout.activity_general_goods_detail);
  }
}
