/*
 * A paged list filtered by a search key, readable and writable, null until set.
 */
package com.dravator.basic.dao.model.params.shot;

import com.dravator.basic.dao.model.params.BaseListParam;

public class ListParams extends BaseListParam {
    private String searchKey;

    public ListParams() {
        // Passes 0 and 0 to BaseListParam.
        super(0, 0);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
