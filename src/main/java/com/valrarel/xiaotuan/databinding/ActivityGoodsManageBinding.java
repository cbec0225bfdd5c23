/*
 * Declares the typed view holder for the goods-management screen layout. It exposes each bound
 * view of that layout as a final public field and holds one bindable GoodsManageViewModel.
 * Instances come from the static inflate and bind factories, which pass the layout resource to
 * ViewDataBinding and cast the result back to this type. Subclasses receive the already-located
 * views through the protected constructor and implement setGoodsManager, which stores the model
 * that getGoodsManager later returns.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.GoodsFiltrateView;
import com.valrarel.xiaotuan.group.viewmodel.GoodsManageViewModel;

public abstract class ActivityGoodsManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddGoods;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btManage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GoodsFiltrateView goodsFiltrate;

  /**
   * Holds the view model last passed to setGoodsManager; it stays null until that setter runs, so
   * getGoodsManager returns null before then.
   */
  @Bindable
  protected GoodsManageViewModel mGoodsManager;

  /**
   * A nested binding for the title layout rather than a plain view, so the title's own views are
   * reached through this object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Typed as a TextView, not a RadioButton like the three fields after it, so casting it to
   * RadioButton would fail.
   */
  @NonNull
  public final TextView rbBarFiltrate;

  @NonNull
  public final RadioButton rbBarSales;

  @NonNull
  public final RadioButton rbPlatformRecommend;

  @NonNull
  public final RadioButton rbSoldOut;

  @NonNull
  public final RadioGroup rgTopBar;

  @NonNull
  public final RelativeLayout rlAct;

  @NonNull
  public final RecyclerView rvGoodsManage;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvOnSale;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRemove;

  /**
   * Declared as an ImageView despite its prefix, so TextView calls such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed slots the
   * subclass will track; each view argument is stored unchanged in the matching final field.
   */
  protected ActivityGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddGoods, Button btBack, Button btManage, DrawerLayout drawerLayout,
      GoodsFiltrateView goodsFiltrate, NormalLayoutTitleBinding include, TextView rbBarFiltrate,
      RadioButton rbBarSales, RadioButton rbPlatformRecommend, RadioButton rbSoldOut,
      RadioGroup rgTopBar, RelativeLayout rlAct, RecyclerView rvGoodsManage,
      SmartRefreshLayout smartLayout, TextView tvDelete, TextView tvEarnings, TextView tvOnSale,
      TextView tvRecommend, TextView tvRemove, ImageView tvSearch, TextView tvSelectAll,
      ConstraintLayout viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddGoods = btAddGoods;
    this.btBack = btBack;
    this.btManage = btManage;
    this.drawerLayout = drawerLayout;
    this.goodsFiltrate = goodsFiltrate;
    this.include = include;
    this.rbBarFiltrate = rbBarFiltrate;
    this.rbBarSales = rbBarSales;
    this.rbPlatformRecommend = rbPlatformRecommend;
    this.rbSoldOut = rbSoldOut;
    this.rgTopBar = rgTopBar;
    this.rlAct = rlAct;
    this.rvGoodsManage = rvGoodsManage;
    this.smartLayout = smartLayout;
    this.tvDelete = tvDelete;
    this.tvEarnings = tvEarnings;
    this.tvOnSale = tvOnSale;
    this.tvRecommend = tvRecommend;
    this.tvRemove = tvRemove;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
    this.viewBottom = viewBottom;
  }

  /**
   * Implementations must store the model in mGoodsManager so that getGoodsManager returns it; null
   * is accepted.
   */
  public abstract void setGoodsManager(@Nullable GoodsManageViewModel goodsManager);

  @Nullable
  public GoodsManageViewModel getGoodsManager() {
    return mGoodsManager;
  }

  @NonNull
  public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding; when attachToRoot is true the inflated view is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityGoodsManageBinding>inflateInternal(inflater, R.layout.activity_goods_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityGoodsManageBinding>inflateInternal(inflater, R.layout.activity_goods_manage, null, false, component);
  }

  public static ActivityGoodsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast relies on that layout id
    // resolving to this binding type.
    return (ActivityGoodsManageBinding)bind(component, view, R.layout.activity_goods_manage);
  }
}
