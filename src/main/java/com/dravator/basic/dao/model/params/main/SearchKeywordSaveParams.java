/*
 * Carries one search key to be saved, set only by the one-argument constructor; the no-argument
 * form leaves it null.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class SearchKeywordSaveParams extends BaseParam implements Serializable {
    private String searchKey;

    public SearchKeywordSaveParams() {
    }

    public SearchKeywordSaveParams(String searchKey) {
        this.searchKey = searchKey;
    }
}
