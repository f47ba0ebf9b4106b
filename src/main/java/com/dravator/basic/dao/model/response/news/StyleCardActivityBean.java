/*
 * A CarouselData slide that adds an activity cover and an activity type, the type kept as a
 * String.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class StyleCardActivityBean extends CarouselData implements Serializable {
    private String activityCover;
    private String activityType;

    public String getActivityCover() {
        return activityCover;
    }

    public String getActivityType() {
        return activityType;
    }
}
