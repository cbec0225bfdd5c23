package com.valrarel.xiaotuan.order.bean;

/**
 * The codes do not follow the order flow (TO_CONFIRM is 1, TO_PAY is 3), so compare them only by
 * equality.
 */
public class OrderStates {
    public static int TO_PAY=3;//待支付
    public static int TO_CONFIRM=1;//待确认
    public static int TO_TEAM=10;//待凑单
    public static int CUSTOM_TO_DEAL=12;//待处理
    public static int PROVIDER_TO_CONFIRM=13;//供货商确认中
    public static int TO_DELIVER=15;//待发货
    public static int Part_DELIVER=20;//部分发货
    public static int Not_pass=30;//审核不通过
    public static int CANCEL=50;//订单取消
    public static int TO_GET=25;//待收货
    public static int SIGNED=80;//已签收
    public static int Refund_Complete=60;//退款完成
    public static int DONE=100;//已完成
    public static int OFFLINE_TO_PAY=4;//线下待支付
}
