/*
 * Serializable order summary passed between pay screens as an intent extra.
 */
package com.valrarel.xiaotuan.pay.bean;

import java.io.Serializable;

public class PayCenterBean implements Serializable {

    public long orderId;
    public String orderNo;
    public int totalPrice;
    public long lastTime;
    public String totalPriceYUAN;

}
