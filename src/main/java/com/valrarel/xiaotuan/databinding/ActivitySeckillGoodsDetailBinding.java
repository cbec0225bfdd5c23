/*
 * Gives typed access to each view with an id in the seckill goods detail layout, plus one nested
 * binding for an included title layout and a bindable SecKillGoodsDetailViewModel. The constructor
 * only stores references that a concrete subclass hands in. That subclass implements
 * setGoodsDetail, and the static inflate and bind factories return it typed as this class. Nothing
 * here sets text, adapters or listeners, so the screen's code must fill every view itself.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.viewmodel.SecKillGoodsDetailViewModel;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.youth.banner.Banner;

public abstract class ActivitySeckillGoodsDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it cannot be pointed at
   * another view later; views that are rebuilt need a new binding.
   */
  @NonNull
  public final Button btShop;

  /**
   * A plain TextView; its contents come only from the screen code, because this class binds no
   * text.
   */
  @NonNull
  public final TextView curPage;

  /**
   * A Banner view from the youth banner library; it shows nothing until the caller gives it an
   * adapter and data.
   */
  @NonNull
  public final Banner goodsBanner;

  /**
   * A nested binding for the included title layout, not a view; its controls are reached through
   * its own fields.
   */
  @NonNull
  public final GoodsNormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivMsgDes;

  /**
   * A ProgressBar; its progress and maximum are never set here.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlGoodsActivity;

  @NonNull
  public final RelativeLayout rlGoodsBrandLayout;

  @NonNull
  public final RelativeLayout rlGoodsChoose;

  @NonNull
  public final RelativeLayout rlGoodsDesc;

  @NonNull
  public final RelativeLayout rlGoodsGetCoupon;

  /**
   * Typed as RelativeLayout, unlike rlGoodsPriceMsgOld below.
   */
  @NonNull
  public final RelativeLayout rlGoodsPriceMsg;

  /**
   * Typed as a plain View despite the rl prefix, so RelativeLayout methods need a cast.
   */
  @NonNull
  public final View rlGoodsPriceMsgOld;

  @NonNull
  public final RelativeLayout rlGoodsToSendAddress;

  @NonNull
  public final RelativeLayout rlShopBottom;

  /**
   * The three RecyclerViews get no adapter or layout manager here; a RecyclerView shows no items
   * until the caller sets both.
   */
  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvGoodsDetail;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * A NestedScrollView wraps scrolling content, so nested lists can hand scroll events to it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A FloatingActionButton from the Material components library; no click listener is attached
   * here.
   */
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

  /**
   * A CountdownView despite the tv prefix; it is not typed as a TextView, so TextView methods such
   * as setText cannot be called on it without a cast.
   */
  @NonNull
  public final CountdownView tvCountDown;

  @NonNull
  public final TextView tvCurrentPercent;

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
   * Typed as TagTextView, not TextView, so that class's own methods can be called without a cast.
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
  public final TextView tvGoodsIncludePostage;

  @NonNull
  public final TextView tvGoodsIncludeTax;

  @NonNull
  public final TextView tvGoodsManjian;

  @NonNull
  public final TextView tvGoodsMarketPrice;

  @NonNull
  public final TextView tvGoodsMoneyOff;

  @NonNull
  public final TextView tvGoodsMonthIn;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSales;

  @NonNull
  public final TextView tvGoodsSpecialPrice;

  @NonNull
  public final TextView tvGoodsStock;

  @NonNull
  public final TextView tvGoodsToSendAddress;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSecKill;

  @NonNull
  public final TextView tvSecKillOldPrice;

  @NonNull
  public final TextView tvSecKillPrice;

  @NonNull
  public final TextView tvSecKillTime;

  @NonNull
  public final TextView tvSecKillYuan;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * viewAddress through viewTop are plain Views, so only View methods such as setVisibility are
   * reachable.
   */
  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewChoose;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewJoin;

  @NonNull
  public final View viewOldLine;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPriceOld;

  @NonNull
  public final View viewTop;

  @Bindable
  protected SecKillGoodsDetailViewModel mGoodsDetail;

  /**
   * The subclass passes every view by position; most parameters share the type TextView, so a
   * change in order would swap views with no compile error. Keep this list and the subclass call
   * in step.
   */
  protected ActivitySeckillGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btShop, TextView curPage, Banner goodsBanner,
      GoodsNormalLayoutTitleBinding include, ImageView ivBrandLogo, ImageView ivMsgDes,
      ProgressBar progress, RelativeLayout rlGoodsActivity, RelativeLayout rlGoodsBrandLayout,
      RelativeLayout rlGoodsChoose, RelativeLayout rlGoodsDesc, RelativeLayout rlGoodsGetCoupon,
      RelativeLayout rlGoodsPriceMsg, View rlGoodsPriceMsgOld, RelativeLayout rlGoodsToSendAddress,
      RelativeLayout rlShopBottom, RecyclerView rvBrand, RecyclerView rvGoodsDetail,
      RecyclerView rvRecommend, NestedScrollView scrollView, FloatingActionButton shopCart,
      TextView tvBrandArrow, TextView tvBrandGoodsNum, TextView tvBrandName, TextView tvCartCount,
      TextView tvCollection, CountdownView tvCountDown, TextView tvCurrentPercent,
      TextView tvCustomers, TextView tvGoodsActivity, TextView tvGoodsAddress,
      TextView tvGoodsAddressArrow, TextView tvGoodsChoose, TextView tvGoodsChooseArrow,
      TextView tvGoodsChooseType, TagTextView tvGoodsDesc, TextView tvGoodsDescSub,
      TextView tvGoodsDiscountCard, TextView tvGoodsDiscountCardUseNum, TextView tvGoodsDownDown,
      TextView tvGoodsGetCoupon, TextView tvGoodsGoGetCoupon, TextView tvGoodsGoJoin,
      TextView tvGoodsHotDown, TextView tvGoodsIncludePostage, TextView tvGoodsIncludeTax,
      TextView tvGoodsManjian, TextView tvGoodsMarketPrice, TextView tvGoodsMoneyOff,
      TextView tvGoodsMonthIn, TextView tvGoodsPrice, TextView tvGoodsSales,
      TextView tvGoodsSpecialPrice, TextView tvGoodsStock, TextView tvGoodsToSendAddress,
      TextView tvMark, TextView tvRecommend, TextView tvSecKill, TextView tvSecKillOldPrice,
      TextView tvSecKillPrice, TextView tvSecKillTime, TextView tvSecKillYuan, TextView tvTimeLeft,
      View viewAddress, View viewChoose, View viewDiscount, View viewJoin, View viewOldLine,
      View viewPrice, View viewPriceOld, View viewTop) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its observable slots; the
    // rest of the constructor only stores references.
    super(_bindingComponent, _root, _localFieldCount);
    this.btShop = btShop;
    this.curPage = curPage;
    this.goodsBanner = goodsBanner;
    this.include = include;
    this.ivBrandLogo = ivBrandLogo;
    this.ivMsgDes = ivMsgDes;
    this.progress = progress;
    this.rlGoodsActivity = rlGoodsActivity;
    this.rlGoodsBrandLayout = rlGoodsBrandLayout;
    this.rlGoodsChoose = rlGoodsChoose;
    this.rlGoodsDesc = rlGoodsDesc;
    this.rlGoodsGetCoupon = rlGoodsGetCoupon;
    this.rlGoodsPriceMsg = rlGoodsPriceMsg;
    this.rlGoodsPriceMsgOld = rlGoodsPriceMsgOld;
    this.rlGoodsToSendAddress = rlGoodsToSendAddress;
    this.rlShopBottom = rlShopBottom;
    this.rvBrand = rvBrand;
    this.rvGoodsDetail = rvGoodsDetail;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.shopCart = shopCart;
    this.tvBrandArrow = tvBrandArrow;
    this.tvBrandGoodsNum = tvBrandGoodsNum;
    this.tvBrandName = tvBrandName;
    this.tvCartCount = tvCartCount;
    this.tvCollection = tvCollection;
    this.tvCountDown = tvCountDown;
    this.tvCurrentPercent = tvCurrentPercent;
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
    this.tvGoodsIncludePostage = tvGoodsIncludePostage;
    this.tvGoodsIncludeTax = tvGoodsIncludeTax;
    this.tvGoodsManjian = tvGoodsManjian;
    this.tvGoodsMarketPrice = tvGoodsMarketPrice;
    this.tvGoodsMoneyOff = tvGoodsMoneyOff;
    this.tvGoodsMonthIn = tvGoodsMonthIn;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSales = tvGoodsSales;
    this.tvGoodsSpecialPrice = tvGoodsSpecialPrice;
    this.tvGoodsStock = tvGoodsStock;
    this.tvGoodsToSendAddress = tvGoodsToSendAddress;
    this.tvMark = tvMark;
    this.tvRecommend = tvRecommend;
    this.tvSecKill = tvSecKill;
    this.tvSecKillOldPrice = tvSecKillOldPrice;
    this.tvSecKillPrice = tvSecKillPrice;
    this.tvSecKillTime = tvSecKillTime;
    this.tvSecKillYuan = tvSecKillYuan;
    this.tvTimeLeft = tvTimeLeft;
    this.viewAddress = viewAddress;
    this.viewChoose = viewChoose;
    this.viewDiscount = viewDiscount;
    this.viewJoin = viewJoin;
    this.viewOldLine = viewOldLine;
    this.viewPrice = viewPrice;
    this.viewPriceOld = viewPriceOld;
    this.viewTop = viewTop;
  }

  /**
   * The implementation must store the model in mGoodsDetail, or getGoodsDetail keeps returning the
   * old value.
   */
  public abstract void setGoodsDetail(@Nullable SecKillGoodsDetailViewModel goodsDetailGoodsDetail);

  @Nullable
  public SecKillGoodsDetailViewModel getGoodsDetail() {
    return mGoodsDetail;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null when the app never
   * set one.
   */
  @NonNull
  public static ActivitySeckillGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeckillGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeckillGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_seckill_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent layout params are applied
   * to it.
   */
  @NonNull
  public static ActivitySeckillGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeckillGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false to inflateInternal, matching the no-parent
    // overload above.
    return ViewDataBinding.<ActivitySeckillGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_seckill_goods_detail, null, false, component);
  }

  /**
   * The view must be the root of activity_seckill_goods_detail, because the result is cast to this
   * type.
   */
  public static ActivitySeckillGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeckillGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind from ViewDataBinding looks up the binding for this layout id; the cast
    // assumes the layout matches.
    return (ActivitySeckillGoodsDetailBinding)bind(component, view, R.layout.activity_seckill_goods_detail);
  }
}
