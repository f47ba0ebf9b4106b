/*
 * One live news entry: id, title, start and publish times, cover image, state code, appointment
 * flag and the path of its detail JSON. Only detailJsonPath and isAppointment have setters, so
 * code can change those two after loading while the rest stay as received.
 */
package com.dravator.basic.dao.model.response.live;

import java.io.Serializable;

public class NewsLiveBean implements Serializable {
    private String begintime;
    private String detailJsonPath;
    private String id;
    private int isAppointment;
    /**
     * MCoverImg_s starts with a capital letter; Gson matches JSON keys to field names exactly by
     * default, so the key must be spelled the same.
     */
    private String MCoverImg_s;
    private String publishTime;
    private int state;
    private String title;

    public String getBegintime() {
        return begintime;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
