package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class IdentityAuthParams implements Serializable {
    private String mapNotNull;
    private String idLastFour;
    private String userId;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setIdLastFour(String idLastFour) {
        this.idLastFour = idLastFour;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
