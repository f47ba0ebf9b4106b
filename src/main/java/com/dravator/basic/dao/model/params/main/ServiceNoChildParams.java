package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class ServiceNoChildParams implements Serializable {
    private String groupId;

    public ServiceNoChildParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
