/*
 * Describes one shipment: carrier code, tracking number and carrier name, the tracking steps with
 * a time and status each, and the goods it carries. logisStepList starts as an empty list, while
 * the goods list stays null until assigned.
 */
package com.valrarel.xiaotuan.order.bean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsGoodsBean {

    public String logisticsCode;
    public String logisticsNo;
    public String logisticsName;//物流渠道商名称
    public List<LogisStep> logisStepList = new ArrayList<>();
    public List<LogisTicsGoods> childByLogisticsStatusVOList;


    public class LogisTicsGoods {
        public String skuId;
        public String skuMainPicUrl;
        public String goodsName;
        public int goodsId;
    }

    public static class LogisStep {
        public String time;
        public String status;
    }


}
