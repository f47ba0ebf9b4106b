package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String money;
    private String name;
    private int payType;
    private String balance;
    private int balanceType;
    private String toString;

    public WalletBean() {
    }

    public WalletBean(String balance, String money, int balanceType) {
        this.balance = balance;
        this.money = money;
        this.balanceType = balanceType;
    }

    public WalletBean(String toString, String money) {
        this.toString = toString;
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }
}
