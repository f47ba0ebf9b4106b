/*
 * One activity entry: id, name, type code and end time. The end time is kept as a raw string, so
 * any parsing or comparison happens outside this class.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class RftActivityListResult implements Serializable {
    private String activityEndTime;
    private String activityId;
    private String activityName;
    private int activityType;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }
}
