/*
 * Plate entry with an id, name, logo, user count, a main-push value, a join state and the
 * CityPostBean posts listed under it. userNum is held as a String, not as a number.
 */
package com.dravator.basic.dao.model.response.city;

import java.io.Serializable;
import java.util.List;

public class CityPlateBean implements Serializable {
    private List<CityPostBean> contentList;
    private String id;
    private int isJoin;
    private int isMainPush;
    private String logo;
    private String name;
    private String userNum;

    public List<CityPostBean> getContentList() {
        return contentList;
    }

    public String getId() {
        return id;
    }

    public int getIsJoin() {
        return isJoin;
    }

    /**
     * This is the only setter, so isJoin is the one field a caller can change in place; every
     * other field keeps the value the bean was filled with.
     */
    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsMainPush() {
        return isMainPush;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getUserNum() {
        return userNum;
    }
}
