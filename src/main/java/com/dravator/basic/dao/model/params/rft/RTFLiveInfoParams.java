package com.dravator.basic.dao.model.params.rft;

import java.io.Serializable;

public class RTFLiveInfoParams implements Serializable {
    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
