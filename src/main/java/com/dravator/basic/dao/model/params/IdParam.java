package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class IdParam implements Serializable {
    private String mapNotNull;

    public IdParam() {
    }

    public IdParam(String mapNotNull) {
        this.mapNotNull = mapNotNull;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
