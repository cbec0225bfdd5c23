/*
 * Describes one flash-sale item: id, name, picture, remaining count, sale and original prices as
 * yuan strings, a sold-percentage string, and the order-request fields in goodsBuyType. Unlike the
 * other beans here, neither this class nor its nested one implements Serializable.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.util.List;

public class SecKillBean {

    /**
     * 采购拼团下单信息
     */
    public ValrarelGoodsBuyTypeBO goodsBuyType;

    /**
     * 商品id
     */
    public int goodsId;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 商品图片
     */
    public String goodsPicUrl;

    /**
     * 剩余数量
     */
    public int remainNum;

    /**
     * 商品秒杀价格
     */
    public String secKillPriceYUAN;

    /**
     * 商品原价
     */
    public String originPriceYUAN;

    /**
     * 售卖百分比例
     */
    public String soldOutPercent;

    /**
     * 下单实体类
     */
    public class ValrarelGoodsBuyTypeBO {

        /**
         * The nested class is non-static, so each order block belongs to an enclosing SecKillBean.
         */
        public int buyNum;

        /**
         * 属性
         */
        public List<String> properValues;

        /**
         * 商品ID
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
        /**
         * 供货商商品ID
         */
        public int supplyGoodsId;
        /**
         * 供货商商品数量Id
         */
        public int supplyGoodsNumberId;
        /**
         * 购买类型（1:普通购物 2：批发购买类型2：自钓 3：分销  4：品牌团 5:品牌定制）
         */
        public int goodsBuyType;
        /**
         * 当前品牌团的主Id  自营分销用的
         */
        public int goodsBuyTypeValue;
    }


}
