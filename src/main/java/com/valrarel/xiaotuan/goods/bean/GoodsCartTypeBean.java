/*
 * Carries one cart line for the retail selection dialog: ids, a price in cents beside yuan
 * strings, stock, supplier code, area, flags, and the SKU property groups to pick from. Each
 * CartType names one property and lists its values, and each value's status string decides how the
 * dialog draws and toggles it, while properValues and choose record what has been picked.
 * ValrarelGoodsBuyTypeBO gathers the fields of an order request, and valrarelGoodsInfoVO links the
 * full goods detail. Every type here implements Serializable, and is_check and is_Check are two
 * separate fields that differ only in case.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCartTypeBean implements Serializable {

    /**
     * 购物车信息
     */
    public int cartId;

    /**
     * 商品信息
     */
    public int id;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 商品价格(分)
     */
    public int price;

    /**
     * 购物车内商品数量
     */
    public int buyNum;

    /**
     * 商家编码
     */
    public String supCode;

    /**
     * 商品配送地区
     */
    public String sendArea;

    /**
     * 起购步长
     */
    public int lowerBuyStep;

    /**
     * 起购数量
     */
    public int lowerBuyNum;

    /**
     * 商品LOGO
     */
    public String goodsLogo;

    /**
     * 商品价格(元)
     */
    public String priceYUAN;

    /**
     * 商品原价(元)
     */
    public String goodsPriceYUAN;

    /**
     * 商品优惠价(元)
     */
    public String marketPriceYUAN;
    /**
     * 商品运费(元)
     */
    public String frightYUAN;

    /**
     * 商品税率(分)
     */
    public int tax;

    /**
     * 商品税率(元)
     */
    public String taxYUAN;

    /**
     * 是否选中
     */
    public boolean is_check;

    /**
     * 是否选中
     */
    public boolean is_Check;

    /**
     * taoxi
     */
    public int texe;

    /**
     * 1:自营中心仓，0：非自营中心仓
     */
    public int selfWarehouse;

    /**
     * 1:自营商品，0：非自营商品
     */
    public int selfSup;

    /**
     * 0：未上下架  1：上架  2：下架
     */
    public int status;

    /**
     * 商品预计到货时间
     */
    public String expire;

    /**
     * skuName
     */
    public String skuName;

    /**
     * 库存量
     */
    public int remain;

    /**
     * 1：品类商自用商（项目专用）
     */
    public int brandPerson;

    /**
     * 包裹理由
     */
    public String packageName;

    /**
     * 是否已选择规格（0：未选择）
     */
    public int choose;

    /**
     * 总价
     */
    public String totalPriceYUAN;

    /**
     * 折合单价
     */
    public String unitPriceYUAN;

    /**
     * 属性
     */
    public List<CartType> valrarelCenterGoodsSkuProVOS;

    /**
     * 属性
     */
    public List<String> properValues;

    /**
     * 下单属性
     */
    public ValrarelGoodsBuyTypeBO valrarelGoodsBuyTypeBO;

    /**
     * 提交订单也购物车带过来
     */
    public boolean is_item_all_check;

    /**
     * 提交订单也购物车带过来
     */
    public boolean is_fist;

    /**
     * 商品详情中间表
     */
    public GoodsDetailBean valrarelGoodsInfoVO;

    /**
     * 售卖月份
     */
    public int slodOutMonth;

    /**
     * 商品规格
     */
    public String specifications;

    /**
     * One property group: proName heads a row in the dialog, and each value in the list below
     * becomes a tappable chip.
     */
    public static class CartType implements Serializable {
        public String proName;

        public List<proCart> valrarelCenterGoodsSkuProValueVOS;

        /**
         * Non-static inner class, so each value instance belongs to an enclosing CartType
         * instance.
         */
        public class proCart implements Serializable {
            /**
             * The dialog reads and writes three values here: item (selectable), item selected, and
             * item not-selected (disabled); it calls equals on this field, so it must not be null.
             */
            public String status;
            /**
             * 属性值
             */
            public String value;
            /**
             * 属性
             */
            public boolean is_check;
        }
    }
    /**
     * Also a non-static inner class, so an instance needs an enclosing GoodsCartTypeBean; its
     * fields match the static class of the same name in GoodsDetailBean, except that
     * collageOwnerId is absent.
     */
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
