package com.dravator.basic.dao.model.params.rft;

import java.io.Serializable;

public class LiveListParams implements Serializable {
    private String mapNotNull;
    private int type;

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setType(int type) {
        this.type = type;
    }
}
