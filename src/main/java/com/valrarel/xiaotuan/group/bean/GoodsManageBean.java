/*
 * Holds one team-goods row as public fields that GoodsManageListAdapter reads directly when
 * binding.
 */
package com.valrarel.xiaotuan.group.bean;

public class GoodsManageBean {
    public int platformGoods;
    public int goodsId;
    /**
     * 0 means on shelf, 2 means sold out, and any other value means off shelf, as the adapter
     * reads it.
     */
    public int status;
    public String goodsName;
    public String goodsLogo;    //商品图片
    public String sellPriceYUAN;  //销售价
    public String commissionPriceYUAN;    //代理价格
    public String costPriceYUAN;    //成本
    public String goodsSubName;
    public String goodsType;
    public int texe;
    public boolean is_check;
    public boolean is_visible;
    public int recommend;
    public int controlPrice;
    public int secKill;
    public int selfSup;//平台自营
    public int selfWarehouse;//平台自营仓发货
}
