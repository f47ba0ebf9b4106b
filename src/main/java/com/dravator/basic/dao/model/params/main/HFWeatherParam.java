/*
 * Carries the location for a weather request, set only by the one-argument constructor.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class HFWeatherParam extends BaseParam implements Serializable {
    private String location;

    public HFWeatherParam() {
    }

    public HFWeatherParam(String location) {
        this.location = location;
    }
}
