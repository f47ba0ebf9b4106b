/*
 * Read-only state of one sign-in activity: continuous and cumulative day counts, the current sign
 * value, a repair-sign count, the current period's start and end strings, and a list of cycles.
 * Each cycle keeps its sign dates as strings, with no parsing here.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ActivityDetail implements Serializable {
    private int continuityDays;
    private int cumulativeDays;
    private int currentSign;
    private List<ActivityDetail.CycleBean> cycleList;
    private String id;
    private String currentStartDate;
    private String currentEndDate;
    private int repairSignNum;

    public int getContinuityDays() {
        return continuityDays;
    }

    public int getCumulativeDays() {
        return cumulativeDays;
    }

    public int getCurrentSign() {
        return currentSign;
    }

    public List<ActivityDetail.CycleBean> getCycleList() {
        return cycleList;
    }

    public String getId() {
        return id;
    }

    public String getCurrentStartDate() {
        return currentStartDate;
    }

    public String getCurrentEndDate() {
        return currentEndDate;
    }

    public int getRepairSignNum() {
        return repairSignNum;
    }

    /**
     * Static so it can be created without an ActivityDetail, and Serializable because a serialized
     * ActivityDetail writes its cycleList elements too.
     */
    public static class CycleBean implements Serializable {
        private List<String> signDateList;

        public List<String> getSignDateList() {
            return signDateList;
        }
    }
}
