package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class SearchKeywordSaveParams implements Serializable {
    private String searchKey;

    public SearchKeywordSaveParams() {
    }

    public SearchKeywordSaveParams(String searchKey) {
        this.searchKey = searchKey;
    }
}
