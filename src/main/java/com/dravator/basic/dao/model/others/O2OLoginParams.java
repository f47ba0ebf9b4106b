package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class O2OLoginParams implements Serializable {
    private String map;
    private String appKey;
    private String application;
    private String ryredirect;

    public O2OLoginParams() {
    }

    public String getMap() {
        return map;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }
}
