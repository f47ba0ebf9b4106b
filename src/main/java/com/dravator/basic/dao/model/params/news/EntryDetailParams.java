/*
 * Asks for one entry's detail by entry id, null until setEntryId runs.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class EntryDetailParams extends BaseParam implements Serializable {
    private String entryId;

    public EntryDetailParams() {
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }
}
