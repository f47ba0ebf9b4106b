/*
 * Immutable message carrying a status string.
 */
package com.dravator.basic.dao.model.events;

public class TwoLevelRefreshEvent {
    private String status;

    public TwoLevelRefreshEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status value whose text equals its own name. Compare status strings with equals, not ==.
     */
    public static final String statusFinishRefresh = "statusFinishRefresh";
}
