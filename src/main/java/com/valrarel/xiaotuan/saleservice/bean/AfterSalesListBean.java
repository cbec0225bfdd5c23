/*
 * A plain data holder for one after-sale record. Top-level fields carry the record's number, type,
 * times and status, plus an optional return address. A list of child entries gives per-item
 * detail, and each entry nests goods details and child-order details. There are no methods, so
 * nothing here validates or links the fields.
 */
package com.valrarel.xiaotuan.saleservice.bean;

import java.util.List;

public class AfterSalesListBean{

    public String aftersaleNo;
    public int aftersaleType;
    public String createTime;
    public String applyTime;
    /**
     * status is a raw int. AuditStatusEnum.getByValue can map it to a constant, and returns null
     * for any code that enum does not list.
     */
    public int status;
    public String statusName;
    public long reaminTime;
    public RefundAddressVO refundAddressVO;
    public List<SaleGoodsInfoVO> aftersaleChildVOList;

    /**
     * RefundAddressVO is not static, so creating it with new needs an enclosing AfterSalesListBean
     * instance, unlike SaleGoodsInfoVO.
     */
    public  class RefundAddressVO {

        public String cityName;
        public String provinceName;
        public String address;
        public String areaName;
        public String courier;
        public String courierPhone;
    }
    public static class SaleGoodsInfoVO {

        public String applyTime;
        public GoodsInfoVO goodsInfoVO;
        public int buyNumber;
        public String returnMoneyTypeName;
        public String aftersaleNo;
        public ChildOrderVO childOrderVO;
        public String orderChildNo;
        public String userRemark;
        public String returnMoneyTotalYUAN;
        public String aftersaleChildNo;
        public int num;
        public String reason;

        /**
         * GoodsInfoVO and ChildOrderVO are also non-static, so each needs an enclosing
         * SaleGoodsInfoVO instance.
         */
        public class GoodsInfoVO {

            public String goodsName;
            public String unit;
            public String priceYUAN;
            public int secKill;
            public int goodsId;
            public int selfSup;
            public int selfWarehouse;
            public int texe;
            public String goodsLogo;
        }

        public class ChildOrderVO {

            public String specifications;
            public String teamGoodsUnitPriceYUAN;
        }
    }
}
