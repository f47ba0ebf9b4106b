/*
 * Immutable message pairing a column id with a slide-up flag, both fixed by the constructor and
 * read through getters.
 */
package com.dravator.basic.dao.model.events;

public class TdSlideUpToViewEvent {
    private String columnId;
    private boolean slideUp;

    public TdSlideUpToViewEvent(String columnId, boolean slideUp) {
        this.columnId = columnId;
        this.slideUp = slideUp;
    }

    public String getColumnId() {
        return columnId;
    }

    public boolean getSlideUp() {
        return slideUp;
    }
}
