/*
 * Carries one wholesale cart entry: unit price, total price and freight, each in cents and some
 * also as yuan strings, along with counts, stock totals, a selection flag and a list of SKU
 * groups. Each WholesaleCartType names a property and lists WholesalePropertys, and each of those
 * has its own stock, property text and order-request block. All types implement Serializable.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsWholesaleCartTypeBean  implements Serializable {

    /**
     * id
     */
    public int id;

    /**
     * 商品价格(分)
     */
    public int goodsPrice;

    /**
     * 商品价格(元)
     */
    public String goodsPriceYUAN;

    /**
     * 购物车内商品数量
     */
    public int totalNum;

    /**
     * 总库存
     */
    public int totalRemain;

    /**
     * 库存量
     */
    public int remain;

    /**
     * 商品价格(元)
     */
    public String unitPriceYUAN;

    /**
     * 商品LOGO
     */
    public String goodsLogo;

    /**
     * 商品总价(分)
     */
    public int totalPrice;
    /**
     * 商品运费(元)
     */
    public String frightYUAN;

    /**
     * 商品运费(分)
     */
    public int fright;

    /**
     * 是否选中  商品是否选中
     */
    public boolean is_check;

    /**
     * 属性
     */
    public List<WholesaleCartType> skus;

    /**
     * Static, so a group can be created on its own, unlike the classes nested inside it.
     */
    public static class WholesaleCartType implements Serializable {
        public String propertyName;
        /**
         * 属性
         */
        public List<WholesalePropertys> propertys;
        /**
         * Non-static inner class, so each instance belongs to a WholesaleCartType; its
         * ValrarelGoodsBuyTypeBO is again an inner class, so building one needs a
         * WholesalePropertys instance first.
         */
        public class WholesalePropertys implements Serializable {
            public ValrarelGoodsBuyTypeBO valrarelGoodsBuyTypeBO;
            /**
             * Stock for this single property value, separate from the entry-wide remain and
             * totalRemain.
             */
            public int remain;
            public String property;
            public class ValrarelGoodsBuyTypeBO implements Serializable {
                /**
                 * 购买类型（1:普通购物 2：批发购买类型2：自钓 3：分销  4：品牌团 5:品牌定制）
                 */
                public int goodsBuyType;
                /**
                 * 当前品牌团的主Id  自营分销用的
                 */
                public int goodsBuyTypeValue;
                /**
                 * 供货商商品ID
                 */
                public int supplyGoodsId;
                /**
                 * 供货商商品数量ID
                 */
                public int supplyGoodsNumberId;
                /**
                 * 购买数量
                 */
                public int buyNum;
                /**
                 * 属性
                 */
                public List<String> properValues;
                /**
                 * 用户选择的商品ID
                 */
                public int goodsId;
                /**
                 * 省
                 */
                public String province;
                /**
                 * SKUID
                 */
                public int skuId;
            }
        }
    }
}
