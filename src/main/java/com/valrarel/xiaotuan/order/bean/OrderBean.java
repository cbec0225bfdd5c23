/*
 * Holds one order as the list and pay flows read it: consignee and address, status, payment data
 * and prices, and its order lines in orderChildList. Prices come as display strings ending in YUAN
 * and, for the payable amount, also as an int. The list adapter shows the string and passes both
 * forms to the pay center.
 */
package com.valrarel.xiaotuan.order.bean;

import java.util.List;

public class OrderBean {
    public String address;
    public String area;
    public int brandPerson;
    public String city;
    public String consignee;
    public String createTime;
    public String payDoNo;
    public int id;
    public String orderPayNo;
    public String orderNo;
    /**
     * Compared against the OrderStates constants to pick which action buttons a row shows.
     */
    public int orderInfoStatus;
    public String orderInfoStatusName;
    public String province;
    public String remark;
    public String orderPayType;
    public String orderPayTypeName;
    public String payTime;
    public String platformFrightPriceYUAN;
    public String platformGoodsTotalPriceYUAN;
    public String platformOperateTbPriceYUAN;
    public int platformPayPrice;
    public String platformPayPriceYUAN;
    public String platformTaxPriceYUAN;
    public String platformTbPriceYUAN;
    public String platformTotalPriceYUAN;
    public String teamGoodsTotalPriceYUAN;
    public String statusGroupName;
    public String consigneePhone;


    public long lastTime;


    /**
     * Must not be null when the order is bound, since the list row reads its size.
     */
    public List<GoodsList> orderChildList;


    public class GoodsList {

        public int skuId;//平台skuid
        public int goodsId;//平台spuid
        public String platformGoodsUnitPriceYUAN;
        public String platformTotalPriceYUAN;
        public int platformPayPrice;
        public int buyNumber;

        public String goodsName;
        public String skuName;
        public int id;
        public String skuMainPicUrl;

        public int cateId;
        public int secKill;
        public String unit;
        public int goodsBuyType;
        public String orderNo;
        public int goodsBuyTypeValue;
        /**
         * Greater than zero marks the line as a gift.
         */
        public int fullGiveId;
        /**
         * A value of 1 shows the sales state label on the line.
         */
        public int saleStatus;
        public int selfSup;
        public int selfWarehouse;
        public int texe;
        public String specifications;

        public String orderChildNo;
        public String warehouseOrderNo;
        public long supplyGoodsId;
        public String supplySkuNo;
        public int supNumber;
        public String teamGoodsUnitPriceYUAN;

    }


}
