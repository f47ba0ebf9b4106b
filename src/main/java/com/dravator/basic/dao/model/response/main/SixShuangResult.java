package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class SixShuangResult implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
