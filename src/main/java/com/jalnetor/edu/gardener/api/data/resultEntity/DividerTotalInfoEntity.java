/*
 * Summary of revenue-share totals: cumulative income, cumulative withdrawals, the amount not yet
 * withdrawn and the current month's income, each a double with plain getters and setters.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

public class DividerTotalInfoEntity {
    /**
     * 累计收入
     */
    private double totalIncome;
    /**
     * 累计提现
     */
    private double withdraw;
    /**
     * 未提现
     */
    private double unDrawn;
    /**
     * 当前月收入
     */
    private double curMonthIncome;

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * Nothing here ties unDrawn to totalIncome minus withdraw; each value is stored exactly as
     * set.
     */
    public double getUnDrawn() {
        return unDrawn;
    }

    public void setUnDrawn(double unDrawn) {
        this.unDrawn = unDrawn;
    }

    public double getCurMonthIncome() {
        return curMonthIncome;
    }

    public void setCurMonthIncome(double curMonthIncome) {
        this.curMonthIncome = curMonthIncome;
    }
}
