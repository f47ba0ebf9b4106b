/*
 * Read-only holder of a column id and a showLiveCoverInfo flag.
 */
package com.dravator.basic.dao.model.events;

public class TdLiveEvent {
    private String columnId;
    private boolean showLiveCoverInfo;

    public String getColumnId() {
        return columnId;
    }

    public boolean isShowLiveCoverInfo() {
        return showLiveCoverInfo;
    }
}
