/*
 * Collects constants shared across the app: string key names, web page and image addresses, the
 * goods page size, a channel number and integer codes for notifications between screens. As
 * interface fields they are implicitly public static final and are read as AppConstant.NAME
 * without any instance. Their int and String values are compile-time constants copied into each
 * class that uses them, so a changed value takes effect there only after that class is recompiled.
 */
package com.valrarel.xiaotuan.constant;

public interface AppConstant {
    String home = "http://192.168.1.171:4106/#/home";
    String useId = "useId";
    String deviceId = "deviceId";
    String token = "token";
    String ID_CARD = "ID_CARD";
    String ID_NAME = "ID_NAME";
    String FRONT_IMG = "FRONT_IMG";
    String BACK_IMG = "BACK_IMG";
    String PROVINCE = "province";
    String CITY = "city";
    String AREA = "area";
    String AD_FILE_PATH = "adPath";
    String AD_URL = "adUrl";
    String TEAM_CODE = "TEAM_CODE";
    String TEAM_PHONE = "team_phone";

    /**
     * BrandListViewModel sends this as pageSize, so each goods page asks for up to 12 records.
     */
    int PAGE_SIZE = 12;

    int CHANNEL = 3;

    String COMPENSATE_STANDARD = "https://static.shop.example/app/compensationRule.png"; //赔偿规则
    String INVITE_CODE = "INVITE_CODE";//邀请码
    String TEAM_NAME = "teamName";
    String USER_ICON = "USER_ICON";//头像
    String USER_NICK = "USER_NICK"; //用户昵称
    String BIND_WX = "bindWx";
    String BIND_DY = "binddy";//抖音
    String CURRENT_PHONE_NUM = "CURRENT_PHONE_NUM";//当前登录账号
    String FIRST_INSTALL = "first_install";

    String FIRST_PROTOCOL = "first_protocol"; //用户协议首屏弹出标识

    String RETURN_MONEY_STANDARD = "https://static.shop.example/app/refundRule.png"; //退款规则

    //注册相关内容
    String REIDSTY_AGREEMENT = "https://h5.shop.example/h5/index.html#/wxtuseragreement";//用户协议
    String url = "https://img14.360buyimg.com/n7/jfs/t1/120661/19/19266/224812/60aa3773E97512a4c/8010d1909116d5bb.jpg";
    String PRICY_AGREEMENT = "https://h5.shop.example/h5/index.html#/wxtprivacypolicy";//隐私政策
    String registerImage1 = "https://static.shop.example/app/%E6%B3%A8%E5%86%8C%E9%A1%B5-APP%E4%BB%8B%E7%BB%8D%E5%9B%BE1.jpg";//注册介绍图1
    String registerImage2 = "https://static.shop.example/app/%E6%B3%A8%E5%86%8C%E9%A1%B5-APP%E4%BB%8B%E7%BB%8D%E5%9B%BE2.jpg";//注册介绍图2
    String recentSearch = "recentSearch";//最近搜索

    /**
     * These notification codes all hold different values so a receiver can tell them apart; a new
     * code needs a value not already used in this group.
     */
    int JOIN_NEW_GROUP = 100806;//加入新品牌团

    int CART_NUM_CHANGE = 100801;//购物车数量跟随 通知

    int CART_ADDRESS_EDIT=100803;//编辑地址后通知购物车

    int ORDER_BUY_AGAIN = 100802;//订单再次购买 通知

    int ORDER_SEARCH = 100805; //订单搜索

    int PAY_RESULT = 100804;//支付结果页面

    //通用的常量
    String cityJson = "cityJson";

}
