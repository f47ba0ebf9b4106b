/*
 * Expanded site settings: slogan, dark mode code, an expiry flag with start and end times as
 * longs, and whether SMS login is hidden.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class ExpandInfoResponse implements Serializable {
    private String appSlogan;
    private int darkMode;
    private long endTime;
    private int isExpire;
    private long startTime;
    /**
     * hideSmsLogin is a boolean read through isHideSmsLogin, the JavaBean form for booleans.
     */
    private boolean hideSmsLogin;

    public ExpandInfoResponse() {
    }

    public String getAppSlogan() {
        return appSlogan;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isHideSmsLogin() {
        return hideSmsLogin;
    }
}
