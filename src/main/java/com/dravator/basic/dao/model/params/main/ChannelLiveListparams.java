/*
 * A paged request for the live list of one column, named by id and code.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseListParam;

public class ChannelLiveListparams extends BaseListParam {
    private String columnId;
    private String columnCode;

    public ChannelLiveListparams() {
        // Hands 0 and 0 to BaseListParam's constructor.
        super(0, 0);
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    /**
     * Write-only here: no getter reads columnCode back.
     */
    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }
}
