/*
 * Parses a JSON string of the form {"jumpType": ..., "jumpData": {...}} with fastjson, reads the
 * type, then switches to the nested jumpData object and sends it to one IntentUtils helper or
 * another action. Each case reads only the fields it needs. A type that matches no constant does
 * nothing. If jumpData is missing, only the cases that read no fields still work.
 */
package com.valrarel.xiaotuan.goods.utils;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.search.ui.activity.SearchActivity;

public class JumpPagesManager {
    public static void JumpPages(BaseActivity activity, String content) {
        // The cast assumes a top-level JSON object; a JSON array makes it throw
        // ClassCastException.
        JSONObject data = (JSONObject) JSON.parse(content);
        String type = data.getString("jumpType");
        // From here on, every field read comes from jumpData. For example,
        // {"jumpType":"goodsDetail","jumpData":{"goodsId":12}} opens the general goods detail for
        // id 12.
        data = data.getJSONObject("jumpData");

        // A missing jumpType gives null, and a String switch on null throws NullPointerException.
        switch (type) {
            case JumpPagesCofigs.GOODS_DETAIL:
                // getInteger returns an Integer, and unboxing it throws NullPointerException when
                // the field is absent; the same holds for texe, brandId and cateId below.
                IntentUtils.startGoodsDetailActivity(activity, data.getInteger("goodsId"), 0);
                break;
            case JumpPagesCofigs.PREPARE_ORDER:
                // The goods array is serialized back into a JSON string and the address is null.
                // "texe" picks the order screen (1 general, anything else cross-border), and
                // "cateId" is passed as the cart ids.
                IntentUtils.sartConfirmOrder(activity, JSON.toJSONString(data.getJSONArray("goods")), null, data.getInteger("texe"), data.getString("cateId"));
                break;
            case JumpPagesCofigs.UPLOAD_LOGISTICS:
                IntentUtils.startWriteLogistics(activity, data.getString("afterSaleNo"));
                break;
            case JumpPagesCofigs.RETURN_ORDER_DETAIL:
                IntentUtils.startSalesDetails(activity, data.getString("afterSaleNo"), 0);
                break;
            case JumpPagesCofigs.SECOND_PAGE:
                // The key is "goodMapId", read as a string and then parsed; a missing or
                // non-numeric value throws NumberFormatException.
                IntentUtils.startHomeSecond(activity, Integer.parseInt(data.getString("goodMapId")));
                break;
            case JumpPagesCofigs.DRAW_COUPON:
                IntentUtils.startCouponCenter(activity);
                break;
            case JumpPagesCofigs.BRAND_WALL:
                IntentUtils.startBrand(activity, data.getInteger("brandId"));
                break;
            case JumpPagesCofigs.HTTP:
                // The request URL is handed to GuessYouLikeDataUi, and no screen is started from
                // this method.
                GuessYouLikeDataUi.getTemplateDialog(data.getString("requestUrl"));
                break;
            case JumpPagesCofigs.HTML5:
                IntentUtils.startWebView(activity, data.getString("url"), data.getString("title"));
                break;
            case JumpPagesCofigs.SHOP_CART:
                IntentUtils.startHome(activity, "cart");
                break;
            case JumpPagesCofigs.SEARCH_RESULT:
                // The search screen is opened directly, and jumpData is ignored.
                Intent intent = new Intent(activity, SearchActivity.class);
                activity.startActivity(intent);
                break;
            case JumpPagesCofigs.TEMPLATE:
                IntentUtils.startHomeTemplate(activity, data.getString("templateId"));
                break;
            case JumpPagesCofigs.CACE_SORE:
                IntentUtils.startHotSell(activity, data.getInteger("cateId"));
                break;
            case JumpPagesCofigs.GROUP_SHARE:
                // The share text is fixed, and jumpData is not read.
                WXManager.shareIndexWx(activity, "我发现了一家优质团店，正品好货每天有低价，邀你加入！");
                break;
            case JumpPagesCofigs.BONDED_ADDRESS:
                // Bonded addresses use crossType 1 and normal ones 0. Both return to this activity
                // with request code 101.
                IntentUtils.startTradeAddress(activity, "跨境地址", 1);
                break;
            case JumpPagesCofigs.NORMAL_ADDRESS:
                IntentUtils.startTradeAddress(activity, "大贸地址", 0);
                break;
            case JumpPagesCofigs.ORDER_DETAIL:
                IntentUtils.startOrderDeatil(activity, data.getString("orderNo"), 0);
                break;
            case JumpPagesCofigs.COUPON_LIST:
                // Opens the coupon list with fromType 1.
                IntentUtils.startCouponList(activity, 1);
                break;
            case JumpPagesCofigs.GROUP_SECOND_PAGE:
                IntentUtils.startGroupSecond(activity, data.getString("requestUrl"));
                break;
        }
    }
}
