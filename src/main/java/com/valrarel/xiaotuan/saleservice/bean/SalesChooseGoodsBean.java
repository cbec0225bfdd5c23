/*
 * Per-item state for choosing goods in an after-sale request: identifiers, quantities, a selection
 * flag, amount strings and pictures. Fields are public and unchecked. Several amount strings start
 * as "0", userCouponName starts empty and both lists start empty, so they are non-null until a
 * caller assigns otherwise.
 */
package com.valrarel.xiaotuan.saleservice.bean;

import com.valrarel.xiaotuan.login.model.TakePhotoBean;

import java.util.ArrayList;
import java.util.List;

public class SalesChooseGoodsBean {

    public int num;
    public String orderChildNo;
    public String orderNo;
    public String specifications;
    public String statusName;
    public String userRemark;
    public String skuMainPicUrl;
    public int goodsId;
    public String goodsName;
    public String orderChildStatusName;
    public String platformTotalPriceYUAN;
    public int buyNumber;

    public String teamGoodsUnitPriceYUAN;
    public GoodsInfoVO goodsInfoVO;



    public int supNumber;
    public int type;
    public String reason;
    public int aftersaleRemainNumber;
    public boolean is_check;
    public int saleStatus;
    public int cancelNumber;
    public String skuName;
    public int returnMoneyType = 1;
    public String returnMoneyTotalYUAN = "0";

    public String taxPriceYUAN = "0";
    public int levelOneNum;
    public int levelTwoNum;
    public int levelThreeNum;
    public String itemTaxPriceYUAN = "0";
    public String frightPriceYUAN = "0";
    public String itemFrightPriceYUAN = "0";
    public String userCouponName = "";
    public String pic1;
    public String pic2;
    public String pic3;
    public String pic4;
    public String pic5;
    public String pic6;
    /**
     * The pic1 to pic6 fields, picList and returnGoodsMoneyPictureList are separate stores, and
     * nothing here keeps them in sync.
     */
    public List<TakePhotoBean> picList = new ArrayList<>();
    public List<String> returnGoodsMoneyPictureList = new ArrayList<>();

    /**
     * GoodsInfoVO is non-static, so constructing it needs an enclosing SalesChooseGoodsBean.
     */
    public class GoodsInfoVO {
        public int brandPerson;
    }
}
