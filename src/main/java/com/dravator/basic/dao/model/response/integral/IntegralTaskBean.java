package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

/** A daily points task: its name, the points of one completion, how often a day and how often done today. */
public class IntegralTaskBean implements Serializable {
    private String code;
    private String name;
    private String integral;
    private int limitValue;
    private int done;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public int getDone() {
        return done;
    }
}
