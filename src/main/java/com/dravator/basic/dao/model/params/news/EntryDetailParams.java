package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class EntryDetailParams implements Serializable {
    private String entryId;

    public EntryDetailParams() {
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }
}
