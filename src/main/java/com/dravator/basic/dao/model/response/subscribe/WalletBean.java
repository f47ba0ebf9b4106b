/*
 * Immutable after construction: a money string, a name and an int payType.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String money;
    private String name;
    private int payType;

    public WalletBean() {
    }

    public WalletBean(String money, String name, int payType) {
        this.money = money;
        this.name = name;
        this.payType = payType;
    }

    /**
     * Leaves payType at its default 0, so getPayType returns 0 for wallets built this way.
     */
    public WalletBean(String money, String name) {
        this.money = money;
        this.name = name;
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
