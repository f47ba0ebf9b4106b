package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class UserInfoParams implements Serializable {
    private String map;
    private String mapNotNull;
    public String us;
    public String userId;

    public UserInfoParams() {
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
