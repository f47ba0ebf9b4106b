/*
 * Carries a search keyword, given only through the one-argument constructor; the no-argument form
 * leaves it null.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class EntrySearchParams extends BaseParam implements Serializable {
    private String keyword;

    public EntrySearchParams() {
    }

    public EntrySearchParams(String keyword) {
        this.keyword = keyword;
    }
}
