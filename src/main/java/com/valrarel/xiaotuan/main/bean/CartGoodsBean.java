/*
 * Cart list entry for a multi-item adapter, holding a goods name, a type and selection flags, plus
 * integer constants for kinds of click.
 */
package com.valrarel.xiaotuan.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartGoodsBean implements MultiItemEntity {


  public static final int CLICK_ITEM_VIEW=1;
  public static final int CLICK_ITEM_CHILD_VIEW=2;
  public static final int LONG_CLICK_ITEM_VIEW=3;
  public static final int LONG_CLICK_ITEM_CHILD_VIEW=4;
  public static final int NEST_CLICK_ITEM_CHILD_VIEW=5;
  public int Type;
  public CartGoodsBean(int type){
      this.Type= type;
  }
    @Override
    public int getItemType() {
        return CLICK_ITEM_VIEW;
    }

    public String goodsName;
    public boolean is_Check;
    public int goodsType;
    public boolean is_fist;
    public boolean is_item_all_check;
}
