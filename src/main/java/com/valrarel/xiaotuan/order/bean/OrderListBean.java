/*
 * Holds a list of order records together with a total count.
 */
package com.valrarel.xiaotuan.order.bean;

import java.util.List;

public class OrderListBean {
    public int total;
    public List<OrderBean> records;
}
