/*
 * Holds one income or withdrawal record; the earnings list reads its order number, time, status,
 * income amount and child-order goods.
 */
package com.valrarel.xiaotuan.group.bean;

public class WithDrawBean {
    public int id;
    public String createTime;
    public String moneyYUAN;
    public String statusName;
    public String orderNo;
    public int isStaff;

    public String incomeStatusName; //流水状态名称
    public String incomeMoneyYUAN;  //收益金额
    public String incomeTotalMoneyYUAN; //代理组货商品总额(元)
    public String profitsPriceYUAN; //利润金额(元)
    public String phone;
    public String picUrl;
    public String goodsName;
    public String time;
    public String drawMoneyYUAN;
    public String drawTime;   //提现时间
    public OrderChildVO orderChildVO;  //主子单订单

    /**
     * A non-static inner class; the earnings list treats a null orderChildVO as no title and no
     * image.
     */
    public class OrderChildVO {
        public String goodsName;
        public String skuMainPicUrl;    //商品图
    }
}
