/*
 * Data holder for one hot-list goods entry: ids, name, logo, price strings, a full-cut text and a
 * secKill flag.
 */
package com.valrarel.xiaotuan.main.bean;

public class HotListBean {
    public int goodsId;
    public String fullCutDesc;
    public int goodsMapId;
    public String goodsLogo;
    public String goodsName;
    public String marketPriceYUAN;
    public String priceYUAN;
    public int secKill;
}
