package com.dravator.basic.dao.model.response.burst;

import java.io.Serializable;

public class BurstBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
