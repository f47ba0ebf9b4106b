/*
 * One media entry of a user: its id, name and logo, the int codes createWay, isVipAuthentication
 * and select, and the services it offers as MediaServiceBean items.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class MediaIdListBean implements Serializable {
    private int createWay;
    private int isVipAuthentication;
    private String logo;
    private String mediaId;
    private String name;
    private int select;
    /**
     * Each item carries its own rule list and a selsect flag that can be changed.
     */
    private List<MediaServiceBean> serviceList;

    public int getCreateWay() {
        return createWay;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }
}
