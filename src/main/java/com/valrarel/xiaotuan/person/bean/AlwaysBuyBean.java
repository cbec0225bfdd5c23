/*
 * Plain data row for one previously bought goods item, filled by fastjson from the buy list
 * response; collect is flipped locally after a collect toggle succeeds.
 */
package com.valrarel.xiaotuan.person.bean;

public class AlwaysBuyBean {
    public int brandPerson;
    public int buyNum;
    public boolean collect;
    public int goodsId;
    public String goodsLogo;
    public String goodsName;
    public String lastBuyTime;
    public String priceYUAN;
    public int secKill;
    public int selfSup;
    public int selfWarehouse;
    public int slodOutMonth;
    public int texe;
}
