package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class EntrySearchParams implements Serializable {
    private String mSearchKey;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }
}
