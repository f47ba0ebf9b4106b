package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;

public class PaperLastPeriodResult implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
