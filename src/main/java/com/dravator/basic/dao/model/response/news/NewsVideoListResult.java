package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class NewsVideoListResult implements Serializable {
    private String list;

    public String getList() {
        return list;
    }
}
