package com.dravator.basic.dao.model.response.allive;

import java.io.Serializable;

public class SGYHome3CityResponse implements Serializable {
    private String locations;

    public String getLocations() {
        return locations;
    }
}
