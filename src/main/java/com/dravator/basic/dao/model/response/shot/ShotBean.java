package com.dravator.basic.dao.model.response.shot;

import java.io.Serializable;

public class ShotBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
