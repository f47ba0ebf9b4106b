package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralDaysTaskResponse implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
