package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class QueryQuestionByCodeBean implements Serializable {
    private String list;
    private int pages;

    public String getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
