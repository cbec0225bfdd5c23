/*
 * Holds one goods item as shown in search listings: public fields for identity, category and
 * brand, stock and sales counts, prices kept as strings, and integer promotion flags, plus two
 * nested records for a goods-info block and a brand block. Both nested classes are non-static
 * inner classes, so each of their instances belongs to an enclosing SearchGoodsBean.
 */
package com.valrarel.xiaotuan.search.bean;

public class SearchGoodsBean {

    public int goodsId;
    public int cateId;
    public int brandId;
    public int goodsNew;
    public int selfWarehouse;
    public int selfSup;
    public String goodsNo;
    public String goodsName;
    public String keyWords;
    public int remain;
    public int sale;
    public String unit;
    /**
     * Each price comes in two string forms: price and marketPrice, and the priceYUAN and
     * marketPriceYUAN values.
     */
    public String price;
    public String marketPrice;  //实际原价
    public String priceYUAN;
    public String marketPriceYUAN;  //显示的原价
    public String goodsLogo;
    public int brandPerson;
    public String brandName;
    public int coupon;
    public int fullgive;
    public int fullcut;
    public int hot;
    public int texe;
    public String texeName;
    public int secKill;
    public int recommend;
    public int star;

    /**
     * The nested records repeat several top-level fields, such as price, brandName and the
     * promotion flags.
     */
    public ValrarelCenterGoodsInfoVO valrarelCenterGoodsInfoVO;
    public ValrarelCenterGoodsBrandVO valrarelCenterGoodsBrandVO;

    /**
     * Checked state of this item's selection box.
     */
    public boolean is_select;
    public boolean is_check_visible; //是否显示选择框

    public class ValrarelCenterGoodsInfoVO {
        /**
         'brand_person', '品牌监制',
         "coupon", '优惠券',
         "fullcut", '满减',
         "fullgive", '满赠',
         "hot", "是否热销",
         "texe", "商品是否包邮",
         */
        public int goodsId;
        public String goodsName;
        public String price;
        public String marketPrice;//实际原价
        public String priceYUAN;
        public String marketPriceYUAN; //显示的原价
        public String goodsLogo;
        public String brandName;
        public int brandPerson;
        public int coupon;
        public int fullgive;
        public int fullcut;
        public int remain;
        public int sale;
        public int hot;
        public int texe;
        public String texeName;
        public int secKill;
        public int selfWarehouse;
        public int selfSup;
    }

    public class ValrarelCenterGoodsBrandVO {
        public int id;
        public String brandName;
        public String brandLogo;
    }
}
