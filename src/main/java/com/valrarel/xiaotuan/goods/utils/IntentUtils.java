/*
 * Static helpers that each build an explicit Intent for one screen, put the caller's values under
 * the string keys that screen reads, and start it. Keys are not uniform across helpers: "content",
 * "type" and "groupType" carry different values for different targets, so a new caller must match
 * the key the target reads. Three helpers use startActivityForResult with request code 101, so
 * results come back to the calling activity's onActivityResult. startActivity finishes every
 * activity tracked by AppManager before starting its target in a new task. JumpPagesManager routes
 * server-driven jumps through many of these helpers.
 */
package com.valrarel.xiaotuan.goods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.classification.ui.activity.HotSellListActivity;
import com.valrarel.xiaotuan.goods.ui.BigImageListActivity;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.ui.SecKillGoodsDetailActivity;
import com.valrarel.xiaotuan.login.ui.ChangePasswordFirstStepActivity;
import com.valrarel.xiaotuan.login.ui.CustomCaptureActivity;
import com.valrarel.xiaotuan.login.ui.InputInviteCodeActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.activity.MainSecondH5TemplateActivity;
import com.valrarel.xiaotuan.main.ui.activity.MainSecondLevelActivity;
import com.valrarel.xiaotuan.order.ui.LogisticsDetailActivity;
import com.valrarel.xiaotuan.order.ui.MyOrderListActivity;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.CrossBorderConfirmOrderActivity;
import com.valrarel.xiaotuan.pay.ui.GeneralConfirmOrderActivity;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.valrarel.xiaotuan.pay.ui.PaySuccessActivity;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.person.bean.CouponBean;
import com.valrarel.xiaotuan.person.ui.AddTradeAddressActivity;
import com.valrarel.xiaotuan.person.ui.CouponListActivity;
import com.valrarel.xiaotuan.person.ui.FunctionUnderDevelopActivity;
import com.valrarel.xiaotuan.person.ui.GetCouponCenterActivity;
import com.valrarel.xiaotuan.person.ui.MyCollectActivity;
import com.valrarel.xiaotuan.person.ui.TradeAddressListActivity;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesDetailActivity;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesListActivity;
import com.valrarel.xiaotuan.saleservice.ui.ApplyCompensateListActivity;
import com.valrarel.xiaotuan.saleservice.ui.ApplyRefundListActivity;
import com.valrarel.xiaotuan.saleservice.ui.BigImageActivity;
import com.valrarel.xiaotuan.saleservice.ui.ChooseSalesTypeActivity;
import com.valrarel.xiaotuan.saleservice.ui.SalesChooseGoodsActivity;
import com.valrarel.xiaotuan.saleservice.ui.WriteLogisticsActivity;
import com.valrarel.xiaotuan.search.ui.activity.SearchGoodsResultActivity;
import com.valrarel.xiaotuan.webview.WebviewActivity;

import java.io.Serializable;
import java.util.List;

public class IntentUtils {

    //    跳转商品详情，mode 为 0 时进入普通商品详情，否则进入秒杀商品详情
    public static void startGoodsDetailActivity(Context context, int goodsId, int mode) {
        Intent intent;
        // Any mode other than 0, including negative values, opens the seckill screen. Both screens
        // receive the id under "goodsId".
        if (mode == 0) {
            intent = new Intent(context, GeneralGoodsDetailActivity.class);
        } else {
            intent = new Intent(context, SecKillGoodsDetailActivity.class);
        }

        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);

    }

    //    带有活动id的商品列表跳转
    public static void startBrandDetailActivity(Context context, Class<?> clazz, int goodsId) {

        // The target class comes from the caller, and the id goes under "brandId" even though the
        // parameter is named goodsId, so clazz must read "brandId".
        Intent intent = new Intent();
        intent.putExtra("brandId", goodsId);
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    /**
     * cate_mid goes under "content", cate_id under "cateId" and the search text under "searchKey".
     */
    public static void startSearchActivityNoId(Context context, String cate_mid, String cate_id, String content) {
        Intent intent = new Intent();
        intent.putExtra("content", cate_mid);
        intent.putExtra("cateId", cate_id);
        intent.putExtra("searchKey", content);
        intent.setClass(context, SearchGoodsResultActivity.class);
        context.startActivity(intent);
    }

//    带有cate_smid和活动id搜索的应用场景

    public static void startSearchActivitySubId(Context context, String cateMids, String subMids, String content) {
        // Opens the same search screen as startSearchActivityNoId, but subMids goes under
        // "cateMids" instead of "cateId", and cateMids goes under "content".
        Intent intent = new Intent();
        intent.putExtra("content", cateMids);
        intent.putExtra("cateMids", subMids);
        intent.putExtra("searchKey", content);
        intent.setClass(context, SearchGoodsResultActivity.class);
        context.startActivity(intent);
    }

    //    领取优惠券的应用场景
    public static void startCouponApply(Context context, CouponBean couponBean, String brandID) {
        // searchKey is set to an empty string, so the search screen receives the key with no text.
        // brandID goes under "goodsMapId".
        Intent intent = new Intent(context, SearchGoodsResultActivity.class);
        intent.putExtra("couponBean", couponBean);
        intent.putExtra("goodsMapId", brandID);
        intent.putExtra("searchKey", "");
        context.startActivity(intent);
    }

    //    启动确认订单的跳转
    public static void sartConfirmOrder(Context context, String goods, AddressBean addressBean, int orderType, String cartId) {
        // orderType 1 opens the general confirm screen; any other value opens the cross-border
        // one. Both branches send the same extras, with cartId under "cartIds". addressBean can be
        // null, as JumpPagesManager passes null.
        if (orderType == 1) {
            Intent intent = new Intent();
            intent.putExtra("goods", goods);
            intent.putExtra("address", addressBean);
            intent.putExtra("cartIds", cartId);
            intent.setClass(context, GeneralConfirmOrderActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("goods", goods);
            intent.putExtra("address", addressBean);
            intent.putExtra("cartIds", cartId);
            intent.setClass(context, CrossBorderConfirmOrderActivity.class);
            context.startActivity(intent);
        }

    }

    //    订单列表页，参数控制跳转哪一个Tab
    public static void startOrderList(Activity context, int status, int groupType) {
        // status goes under "type" and groupType under its own key.
        Intent intent = new Intent(context, MyOrderListActivity.class);
        intent.putExtra("type", status);
        intent.putExtra("groupType", groupType);
        context.startActivity(intent);
    }

    //    通过activity和请求码强行跳转，用于地址列表的回显
    public static void startTradeAddress(Activity activity, String title, int type) {
        // The result returns to activity.onActivityResult with request code 101. type is sent as
        // crossType.
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("crossType", type);
        intent.setClass(activity, TradeAddressListActivity.class);
        activity.startActivityForResult(intent, 101);
    }

    //    跳转添加地址
    public static void startAddAddress(Activity activity, int type) {
        // Uses request code 101, the same code as startTradeAddress and startCustomCapture. A
        // caller that starts more than one of these must tell the results apart by resultCode or
        // by the returned data.
        Intent intent = new Intent(activity, AddTradeAddressActivity.class);
        intent.putExtra("title", "添加地址");
        intent.putExtra("crossType", type);
        activity.startActivityForResult(intent, 101);
    }

    //    启动物流详情的跳转
    public static void startLogistics(Context context, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("orderNo", orderNo);
        intent.setClass(context, LogisticsDetailActivity.class);
        context.startActivity(intent);
    }

    //    跳转首页，content 指定显示的页面
    public static void startHome(Activity activity, String position) {
        // position goes under "content"; JumpPagesManager passes "cart". startMainActivity uses
        // the same key and target but adds FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("content", position);
        activity.startActivity(intent);
    }

    //    跳转到我的收藏
    public static void startCollect(Activity activity) {
        Intent intent = new Intent(activity, MyCollectActivity.class);
        activity.startActivity(intent);
    }

    //    跳转Html5
    public static void startWebView(Activity activity, String url, String title) {
        // url and title are passed unchanged, and a null title is sent as a null extra.
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    //    跳转到支付中心
    public static void startPayCenter(Context context, PayCenterBean payCenterBean) {
        // The bean is sent under "orderBean".
        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra("orderBean", payCenterBean);
        context.startActivity(intent);
    }

    //    跳转到品牌专区分类页
    public static void startBrand(Activity activity, int id) {
        // Uses the same "brandId" key as startBrandDetailActivity, but the target is fixed to
        // BrandDetailListActivity.
        Intent intent = new Intent(activity, BrandDetailListActivity.class);
        intent.putExtra("brandId", id);
        activity.startActivity(intent);
    }

    //    跳转到首页的二级分类
    public static void startHomeSecond(Activity activity, int goodsId) {
        // The int id goes under "goodsMapId". startGroupSecond opens the same activity with a
        // "url" string instead, so MainSecondLevelActivity gets one of the two extras, depending
        // on the caller.
        Intent intent = new Intent(activity, MainSecondLevelActivity.class);
        intent.putExtra("goodsMapId", goodsId);
        activity.startActivity(intent);
    }

    // 跳转到拼团二级页面
    public static void startGroupSecond(Context context, String url) {
        Intent intent = new Intent(context, MainSecondLevelActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    // 跳转到支付成功页面
    public static void startPaySuccess(Activity activity, String content, String orderNo) {
        // content and orderNo are passed unchanged.
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    // 跳转订单详情
    public static void startOrderDeatil(Context context, String orderNo, int type) {
        // type is sent under "groupType"; JumpPagesManager passes 0.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("groupType", type);
        context.startActivity(intent);
    }

    // 跳转到售后选择页面
    public static void startChooseSalesType(Context context, int orderType, String orderNo) {
        // orderType and orderNo keep their own names as keys.
        Intent intent = new Intent(context, ChooseSalesTypeActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    // 进入退款和索赔
    public static void startRefundCompensateType(Context context, int type, String selected_menu_item, String orderNo) {
        // type 3 opens the compensation list and any other value opens the refund list. Both
        // receive type, the menu item under "select_terms", and orderNo.
        Intent intent = new Intent(context, type == 3 ? ApplyCompensateListActivity.class : ApplyRefundListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("select_terms", selected_menu_item);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    // 进入售后选择商品
    public static void startSalesChooseGoods(Context context, int type, String orderNo) {
        // type and orderNo keep their own names as keys.
        Intent intent = new Intent(context, SalesChooseGoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    // 进入售后详情
    public static void startSalesDetails(Context context, String aftersaleNo, int type) {
        // The key is "aftersaleNo" with a lowercase s, the same as in startWriteLogistics, even
        // though the JSON field read by JumpPagesManager is "afterSaleNo".
        Intent intent = new Intent(context, AfterSalesDetailActivity.class);
        intent.putExtra("aftersaleNo", aftersaleNo);
        intent.putExtra("groupType", type);
        context.startActivity(intent);
    }

    // 进入售后列表
    public static void startSalesList(Context context, int type) {
        // The list receives only "groupType".
        Intent intent = new Intent(context, AfterSalesListActivity.class);
        intent.putExtra("groupType", type);
        context.startActivity(intent);
    }

    //进入修改密码
    public static void startChangePassword(Context context, String ccNum, int type) {
        // ccNum is sent under "phone_num".
        Intent intent = new Intent(context, ChangePasswordFirstStepActivity.class);
        intent.putExtra("phone_num", ccNum);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //进入优惠券列表
    public static void startCouponList(Context context, int fromType) {
        // fromType is sent under "type"; JumpPagesManager passes 1.
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra("type", fromType);
        context.startActivity(intent);
    }

    //进入首页的html5的通道
    public static void startHomeTemplate(Context context, String jumpPath) {
        // jumpPath is sent under "id"; JumpPagesManager passes the JSON "templateId" here.
        Intent intent = new Intent(context, MainSecondH5TemplateActivity.class);
        intent.putExtra("id", jumpPath);
        context.startActivity(intent);
    }

    //进入爆款热卖
    public static void startHotSell(Context context, int jumpPath) {
        // Unlike the string "cateId" in startSearchActivityNoId, this "cateId" extra is an int.
        Intent intent = new Intent(context, HotSellListActivity.class);
        intent.putExtra("cateId", jumpPath);
        context.startActivity(intent);
    }

    //进入优惠券中心
    public static void startCouponCenter(Context context) {
        // No extras are sent.
        Intent intent = new Intent(context, GetCouponCenterActivity.class);
        context.startActivity(intent);
    }

    //进入退换货上传物流
    public static void startWriteLogistics(Context context, String afterSaleNo) {
        // afterSaleNo is sent under "aftersaleNo".
        Intent intent = new Intent(context, WriteLogisticsActivity.class);
        intent.putExtra("aftersaleNo", afterSaleNo);
        context.startActivity(intent);
    }

    //输入邀请码
    public static void startInviteCode(Context context, String phone) {
        // phone is sent under "phone".
        Intent intent = new Intent(context, InputInviteCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    //暂不开放
    public static void startDevelop(Context context, String title) {
        // Only the title is sent.
        Intent intent = new Intent(context, FunctionUnderDevelopActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //大图展示
    public static void startBigImage(Context context, String smallUrl, View view, String share_image) {

        // The scene transition is built on the activity AppManager reports as current, not on
        // context, and pairs view with the transition name "share_image". The target must give its
        // view that same name to animate. share_image is sent under "title". ActivityCompat
        // ignores the options on platform versions without scene transitions.
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("image", smallUrl);
        intent.putExtra("title", share_image);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.
                makeSceneTransitionAnimation(AppManager.getInstance().currentActivity(),
                view, "share_image").toBundle());
    }

    //开启列表大图
    public static void startBigImageList(Context context, List<String> urlList, int position, int type) {
        Intent intent = new Intent(context, BigImageListActivity.class);
        // The cast makes putExtra use the Serializable overload; a List implementation that is not
        // Serializable makes the cast throw ClassCastException.
        intent.putExtra("url", (Serializable) urlList);
        intent.putExtra("current_position", position);
        intent.putExtra("goodsType", type);
        context.startActivity(intent);
    }


    /**
     * Finishes every activity AppManager tracks first, then starts clazz. FLAG_ACTIVITY_NEW_TASK
     * lets a non-Activity context start it and makes the target the root of a new task.
     */
    public static void startActivity(Context activity, Class<?> clazz) {

        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().finishAllActivity();
        activity.startActivity(intent);
    }

    public static void startLogin(Context context) {
        // Starts the login screen with no extras and no flags, unlike startMainActivity.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The boolean is sent under "isClose" and mode under "type". The result returns with request
     * code 101 to this FragmentActivity.
     */
    public static void startCustomCapture(FragmentActivity context, boolean type, int mode) {
        Intent intent = new Intent(context, CustomCaptureActivity.class);
        intent.putExtra("isClose", type);
        intent.putExtra("type", mode);
        context.startActivityForResult(intent, 101);
    }

    public static void startMainActivity(Context context, String content) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the application context start
        // the home screen.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
