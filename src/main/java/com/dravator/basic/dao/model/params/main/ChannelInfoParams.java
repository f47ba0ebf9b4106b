package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class ChannelInfoParams implements Serializable {
    private String id;

    public ChannelInfoParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
