package com.dravator.basic.dao.model.params.main;

import java.io.Serializable;

public class HFWeatherParam implements Serializable {
    private String weatherLocation;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String weatherLocation) {
        this.weatherLocation = weatherLocation;
    }
}
