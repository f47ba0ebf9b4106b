package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

public class SelectionHolder {
    /**
     * Anyone can write this, but getSelectedId returns it only for isTenantU1 or isTenantA0.
     */
    public static String selectedId = "0";
    /**
     * Resets to "0", then passes a SelectionEvent carrying that value to EventBus.getDefault().post.
     */
    public static void resetSelection() {
        selectedId = "0";
        EventBus.getDefault().post(new SelectionEvent(selectedId));
    }
    // only these tenants keep a selection; all others always use "0"
    public static String getSelectedId() {
        if(TenantUtils.isTenantU1()||TenantUtils.isTenantA0()){
            return selectedId;
        }
        return "0";
    }

    public static class SelectionEvent {
        public String selectedId;
        public SelectionEvent(String selectedId) {
            this.selectedId = selectedId;
        }
        public String getSelectedId() {
            return selectedId;
        }
    }
}
