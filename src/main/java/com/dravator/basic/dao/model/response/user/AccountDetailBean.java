/*
 * One read-only account entry with an amount, a creation time, an int flow and an info string.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class AccountDetailBean implements Serializable {
    /**
     * A double, so adding several amounts can carry binary rounding error.
     */
    private double amount;
    private String createTime;
    private int flow;
    private String info;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlow() {
        return flow;
    }

    public String getInfo() {
        return info;
    }
}
