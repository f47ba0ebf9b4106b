/*
 * Response that holds a list of LocationBean entries; it is getter-only and stays null unless
 * filled from outside.
 */
package com.dravator.basic.dao.model.response.allive;

import java.io.Serializable;
import java.util.List;

public class SGYHome3CityResponse implements Serializable {
    private List<LocationBean> locations;

    public List<LocationBean> getLocations() {
        return locations;
    }
}
