/*
 * Data holder for one coupon entry: names and texts, type and status, draw limits and counts, a
 * use window and an amount string, plus the goods it covers.
 */
package com.valrarel.xiaotuan.main.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponListBean {
    public boolean canDraw;
    public String couponDesc;
    public String couponIntroduce;
    public String couponName;
    public int goodsMapId;
    public int couponStatus;
    public int couponType;
    public String drawTypeName;
    public int alredayDrawTimes;
    public String useEnd;
    public int id;
    public String moneyYUAN;
    public String useStart;
    public int oneUserDrawTimes;
    /**
     * Starts as an empty list rather than null, so a bean built without goods data can still be
     * iterated.
     */
    public List<GoodsInfo> goodsInfoVOs = new ArrayList<>();

    public static class GoodsInfo{
        public int goodsId;
        public int texe;
        public int secKill;
        public int slodOut;
        public String goodsLogo;
        public String priceYUAN;
    }
}
