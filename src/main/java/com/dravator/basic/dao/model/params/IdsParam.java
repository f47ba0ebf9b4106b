package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class IdsParam implements Serializable {
    private String map;

    public IdsParam() {
    }

    public IdsParam(String map) {
        this.map = map;
    }

    public String getMap() {
        return map;
    }
}
