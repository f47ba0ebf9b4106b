package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class EntrySearchParams extends BaseParam implements Serializable {
    private String mSearchKey;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }
}
