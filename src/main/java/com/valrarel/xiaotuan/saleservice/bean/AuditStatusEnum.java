/*
 * Integer audit codes for after-sale progress, with one code per constant. getByValue scans
 * values() in declaration order for the first exact match.
 */
package com.valrarel.xiaotuan.saleservice.bean;

public enum  AuditStatusEnum {
    waitGroupApprove(0),
    groupNotPass(5),
    waitAdminApprove(10),
    waitSupApprove(20),
    waitUserLogistics(30),
    waitSupConfirmReceipt(40),
    waitReturnMoney(45),
    AdminApproveNotPass(50),
    ReturningMoney(60),
    cancel(90),
    fail(95),
    finished(100);

    private int num;
    AuditStatusEnum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    /**
     * This changes the code on the shared constant for the whole program, so later getByValue
     * calls match the new number.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public static AuditStatusEnum getByValue(int value) {
        for (AuditStatusEnum status: AuditStatusEnum.values()) {
            if (status.getNum() == value) {
                return status;
            }
        }
        // A code that no constant has, such as 15, reaches here and yields null.
        return null;
    };
}
