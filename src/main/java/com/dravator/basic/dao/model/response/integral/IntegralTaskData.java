package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralTaskData implements Serializable {
    private String code;
    private String integral;
    private int limitValue;
    private int power;

    public String getCode() {
        return code;
    }

    public String getIntegral() {
        return integral;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public int getPower() {
        return power;
    }
}
