package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class QueryMessageByMediaBean implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
