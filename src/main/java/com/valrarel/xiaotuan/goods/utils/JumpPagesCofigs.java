/*
 * Holds the "jumpType" string values that JumpPagesManager.JumpPages switches on; each constant is
 * one case there, mapped to one screen or action. Interface fields are implicitly public static
 * final.
 */
package com.valrarel.xiaotuan.goods.utils;

public interface JumpPagesCofigs {
    String GOODS_DETAIL = "goodsDetail";
    String PREPARE_ORDER = "prepareOrder";
    String ORDER_DETAIL = "orderDetail";
    String UPLOAD_LOGISTICS = "uploadLogistics";
    String RETURN_ORDER_DETAIL = "returnOrderDetail";

    String SECOND_PAGE = "secondPage";

    String DRAW_COUPON = "drawCoupon";

    String BRAND_WALL = "brandWall";

    /**
     * Its value "get" routes requestUrl to GuessYouLikeDataUi.getTemplateDialog.
     */
    String HTTP = "get";
    String HTML5 = "html5";
    String TEMPLATE = "template";

    String SHOP_CART = "cartList";
    String SEARCH_RESULT = "goodsSearch";

    //    首页爆款热卖内容页
    String CACE_SORE = "caceSore";

    //    拼团
    String GROUP_SHARE = "teamShare";
    String BONDED_ADDRESS = "bondedAddress";
    String NORMAL_ADDRESS = "normalAddress";
    String COUPON_LIST = "couponList";
    String GROUP_SECOND_PAGE = "teamSecondPage";
}
