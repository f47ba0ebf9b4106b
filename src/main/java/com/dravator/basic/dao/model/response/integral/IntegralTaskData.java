/*
 * A points task rule: its code, the points per completion as an int, a limit value and a power
 * value, all read-only after deserialization.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralTaskData implements Serializable {
    private String code;
    private int integral;
    private int limitValue;
    private int power;

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public int getPower() {
        return power;
    }
}
