/*
 * Holds a refund request's order number, goods name, text and photos. picList starts empty, not
 * null.
 */
package com.valrarel.xiaotuan.saleservice.bean;

import com.valrarel.xiaotuan.login.model.TakePhotoBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundBean {

    public String orderNo;
    public String goodsName;
    public String ins;
    public List<TakePhotoBean> picList = new ArrayList<>();

}
