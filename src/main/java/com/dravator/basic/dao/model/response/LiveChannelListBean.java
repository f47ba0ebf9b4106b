package com.dravator.basic.dao.model.response;

import java.io.Serializable;
import java.util.List;

public class LiveChannelListBean implements Serializable {
    private String code;
    private String id;
    private List localLiveNewBeans;
    private String name;

    public LiveChannelListBean() {
    }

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

    public List getLocalLiveNewBeans() {
        return localLiveNewBeans;
    }

    public void setLocalLiveNewBeans(List localLiveNewBeans) {
        this.localLiveNewBeans = localLiveNewBeans;
    }

    public String getName() {
        return name;
    }
}
