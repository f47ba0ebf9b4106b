/*
 * Live channel entry with a code, id and name, plus a list of LiveNewBean items kept in
 * localLiveNewBeans.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import java.io.Serializable;
import java.util.List;

public class LiveChannelListBean implements Serializable {
    private String code;
    private String id;
    private List<LiveNewBean> localLiveNewBeans;
    private String name;

    public LiveChannelListBean() {
    }

    /**
     * Sets only name and code. id stays null, and the item list stays null until
     * setLocalLiveNewBeans is called, so a caller must check for null before iterating it.
     */
    public LiveChannelListBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<LiveNewBean> getLocalLiveNewBeans() {
        return localLiveNewBeans;
    }

    public void setLocalLiveNewBeans(List<LiveNewBean> localLiveNewBeans) {
        this.localLiveNewBeans = localLiveNewBeans;
    }

    public String getName() {
        return name;
    }
}
