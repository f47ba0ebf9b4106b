package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class HFWeatherParam implements Serializable {
    private String location;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String location) {
        this.location = location;
    }
}
