/*
 * One subscribable account with its name, logo, description, site and source strings, and int
 * flags for subscription and VIP state.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class SubscribeBean implements Serializable {
    private String description;
    private String id;
    private int isSubscribe;
    private int isVipAuthentication;
    private String logo;
    private String name;
    private String siteId;
    private String sourceType;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * The only setter here, so isSubscribe is the one field callers can change once the object is
     * filled.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceType() {
        return sourceType;
    }
}
