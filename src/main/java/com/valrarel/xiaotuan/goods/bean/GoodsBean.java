/*
 * Plain goods entry holding an id, spec, names, type, level and a cart-selection flag, with value
 * equality that looks only at the goods name and that flag.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.util.Objects;

public class GoodsBean {

    /**
     * id
     */
    public int id;

    /**
     * 规格
     */
    public String accountNo;

    /**
     * 商品名称
     */
    public String goodsName;

    /**
     * 商品附加名称
     */
    public String goodsSubName;

    /**
     * 商品类型
     */
    public String goodsType;

    /**
     * 是否展示购物车中选择
     */
    public boolean is_check;

    /**
     * 商品等级
     */
    public int level;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsBean goodsBean = (GoodsBean) o;
        // Two entries with the same name and flag are equal even when their id, accountNo or level
        // differ, and hashCode hashes the same two fields so equal entries get equal hashes.
        return is_check == goodsBean.is_check && Objects.equals(goodsName, goodsBean.goodsName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goodsName, is_check);
    }
}
