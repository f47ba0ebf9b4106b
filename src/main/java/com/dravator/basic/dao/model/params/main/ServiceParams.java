package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class ServiceParams implements Serializable {
    private String mapNotNull;
    private String pid;

    public ServiceParams() {
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
