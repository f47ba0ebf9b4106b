package com.dravator.basic.dao.model.events;

public class TwoLevelRefreshEvent {
    private String statusFinishRefresh;

    public TwoLevelRefreshEvent(String statusFinishRefresh) {
        this.statusFinishRefresh = statusFinishRefresh;
    }
}
