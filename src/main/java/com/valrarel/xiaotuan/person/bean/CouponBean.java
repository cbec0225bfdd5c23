/*
 * Serializable coupon holder that pairs a status, an end time and an id with a nested CouponVO
 * carrying the coupon's display text, amounts and validity fields; both levels are Serializable,
 * so the whole object can travel in an Intent or Bundle.
 */
package com.valrarel.xiaotuan.person.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    public int status;
    public String useEndTime;
    public long couponId;
    public CouponVO couponVO;

    /**
     * Static nested class, so it can be built and serialized without an outer CouponBean instance.
     */
    public static class CouponVO implements Serializable{
        public String couponDesc;
        public long couponId;
        public String couponIntroduce;
        public String couponName;
        public int couponSource;
        public String date;
        public int goodsMapId;
        public String have_num;
        public float money;
        public String moneyYUAN;
        public String remark;
        public int status;
        public String title;
        public int type;
        public String useEndTime;
        public String useStart;
        public String use_area;
    }
}
