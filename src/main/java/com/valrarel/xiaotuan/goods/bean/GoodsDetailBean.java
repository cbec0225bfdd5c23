/*
 * Holds the full detail of one goods item: brand, name, logo, prices as strings, stock, sales
 * figures, flag ints mostly documented as 0 or 1, share text, picture and HTML lists, and a nested
 * order-request block. The retail selection dialog reads priceYUAN, texe, remain, goodsLogo and
 * brandPerson from it. It draws a watermark when brandPerson is 1 and drops the tax prefix from
 * the unit-price label when texe is 1. The class and its nested type implement Serializable.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {

    /**
     * 商品Id
     */
    public long goodsId;

    /**
     * 品牌id
     */
    public long brandId;
    /**
     * 商品名称
     */
    public String goodsName;
    /**
     * 商品LOGO
     */
    public String goodsLogo;
    /**
     * 销售中区域
     */
    public String sendArea;
    /**
     * 库存量
     */
    public int remain;
    /**
     * 1：表示品类商自用商品
     */
    public int brandPerson;
    /**
     * 商品品牌名称
     */
    public String brandName;
    /**
     * 商品品牌图片
     */
    public String brandLogo;
    /**
     * 关键字
     */
    public String keyWords;
    /**
     * 市场价格
     */
    public String marketPrice;
    /**
     * 市场价格(元)
     */
    public String marketPriceYUAN;
    /**
     * 商品价格
     */
    public String price;
    /**
     * 商品价格(元)
     */
    public String priceYUAN;
    /**
     * 商品单位
     */
    public String unit;
    /**
     * 商品详细描述
     */
    public String introduce;
    /**
     * 自营中心仓0,非自营中心仓
     */
    public int selfWarehouse;
    /**
     * 自营商品0,非自营商品
     */
    public int selfSup;
    /**
     * 人气
     */
    public int hot;
    /**
     * 销量
     */
    public int sale;
    /**
     * 当前是否加入秒杀0无 1有
     */
    public int secKill;
    /**
     * 已售数量
     */
    public int slodOut;
    /**
     * 品类id
     */
    public int cateId;
    /**
     * 七天无理由退换货0无 1有
     */
    public int fullgive;
    /**
     * 海外直邮0无 1有
     */
    public int fullcut;
    /**
     * 是否有赠优惠卡
     */
    public int wholesale;
    /**
     * 售卖月份
     */
    public int slodOutMonth;
    /**
     * 星级
     */
    public int star;
    /**
     * 商品是否有优惠券0无 1有
     */
    public int coupon;
    /**
     * taoxi0不是 1是
     */
    public int texe;
    /**
     * 商品分享内容
     */
    public String shareDesc;
    /**
     * 商品分享标题
     */
    public String shareTitle;

    /**
     * 商品详情图片集合
     */
    public List<String> goodsPicurlsList;

    /**
     * 商品HTML描述
     */
    public List<String> htmlContentList;

    /**
     * 品牌定制
     */
    public ValrarelGoodsBuyTypeBO valrarelGoodsBuyTypeBO;

    /**
     * te字是否显示
     */
    public String texeName;

    /**
     * 商品货号
     */
    public String goodsNo;

    /**
     * Static nested class, so it can be built without a GoodsDetailBean instance; it adds
     * collageOwnerId to the fields of the cart bean's class of the same name, and its
     * goodsBuyTypeValue is documented with its own 1/2 meaning.
     */
    public static class ValrarelGoodsBuyTypeBO implements Serializable {
        /**
         * 购买类型（1:普通购物 2：批发购买类型2：自钓 3：分销  4：品牌团 5:品牌定制 6：品类商商品）
         */
        public int goodsBuyType;

        /**
         * 1:品类商自用商品，2：品类商售卖给B端用户商品
         */
        public int  goodsBuyTypeValue;

        /**
         * 商品属性：颜色  尺码
         */
        public List<String> properValues;
        /**
         * 供货商商品ID
         */
        public int supplyGoodsId;
        /**
         * 供货商商品数量ID
         */
        public int supplyGoodsNumberId;
        /**
         * 品牌定制企业的ID
         */
        public int collageOwnerId;
        /**
         * 自定义商品ID
         */
        public int goodsId;
        /**
         * 购买数量
         */
        public int buyNum;

        /**
         * Holds the province as a plain string; no format is enforced here.
         */
        public String province;
        /**
         * SKUId
         */
        public int skuId;
    }

}
