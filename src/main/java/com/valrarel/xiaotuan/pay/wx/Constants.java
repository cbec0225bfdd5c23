/*
 * Holds the WeChat app id and mini-program id read by WXManager, plus integer codes for payment
 * channels and fixed mode values.
 */
package com.valrarel.xiaotuan.pay.wx;

/**
 * APP_ID and GH_ID are not final, so they can be reassigned at runtime, and WXManager reads them
 * on every call.
 */
public class Constants {

    // 微信开放平台应用 id
    public static String APP_ID = "YOUR_WX_APP_ID";

    // 小程序原始 id
    public static String GH_ID = "YOUR_MINI_PROGRAM_ID";

    // 微信支付
    public static final int WX_PAY = 3;

    // 支付宝支付
    public static final int ALI_PAY = 4;

    // 线下支付
    public static final int OFFLINE_PAY = 5;

    // 银联支付
    public static final int UNION_PAY = 7;

    // 第三方微信支付接口
    public static final int THIRD_WX_PAY = 12;

    // 第三方支付宝小程序支付接口
    public static final int THIRD_ALI_MINIPROGRAM_PAY = 13;

    // 第三方阿里支付接口
    public static final int THIRD_ALI_PAY = 14;

    // 第三方银联支付接口
    public static final int THIRD_UNION_PAY = 15;

    // 第三方微信小程序支付接口
    public static final int THIRD_WX_MINIPROGRAM_PAY = 20;

    // 银联接口支付模式：“00”为生产环境下模式
    public static final String mode = "00";
    // 微信支付模式
    public static final int wx_mode = 0;
}
