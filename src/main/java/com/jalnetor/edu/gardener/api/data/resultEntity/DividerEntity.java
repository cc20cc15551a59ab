/*
 * One revenue-share record: when the split happened, the order number it came from, and the share
 * amount as a double.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

public class DividerEntity {

    /**
     * 时间
     */
    public long dividedTime;
    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 分成金额
     */
    public double bonus;

    /**
     * Fields are public and also have accessors, so both routes read and write the same state.
     */
    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public long getDividedTime() {
        return dividedTime;
    }

    public void setDividedTime(long dividedTime) {
        this.dividedTime = dividedTime;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
