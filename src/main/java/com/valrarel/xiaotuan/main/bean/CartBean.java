/*
 * Plain data holder for one cart entry, with public fields for names, quantity, price figures,
 * status and selection flags.
 */
package com.valrarel.xiaotuan.main.bean;

public class CartBean {

    public int buyNum;
    public boolean is_Check;
    public boolean is_fist;
    public boolean is_item_all_check;
    public String goodsName;
    public String packageName;
    public String skuName;
    public int tax;
    public int status;
    public int texe;
    public int price;
}
