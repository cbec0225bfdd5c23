/*
 * Plain data holder for one goods line, with each price kept both as an integer and as a
 * preformatted YUAN string, plus a nested buy-type record.
 */
package com.valrarel.xiaotuan.pay.bean;

public class PreOrderGoodsBean {
    public String skuName;
    public int price;
    public String priceYUAN;
    public String skuLogo;
    public String unit;
    public int buyNum;// 购买数量
    public String specifications;
    public String wxtPriceYUAN;
    public int supNumber;

    public String goodsName;
    public boolean fullGive;//满赠选择

    public int texe;
    public String packageName;

    public GoodsBuyTypeBO goodsBuyTypeBO;

    /**
     * Non-static inner class, so each instance needs an enclosing PreOrderGoodsBean.
     */
    public class GoodsBuyTypeBO{
        public int goodsBuyType;
        public int goodsBuyTypeValue;
        public int goodsId;
        public int secKill;
    }
}
