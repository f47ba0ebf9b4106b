package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class ThirdLoginParams implements Serializable {
    private String mapNotNull;

    public String getMapNotNull() {
        return mapNotNull;
    }
}
