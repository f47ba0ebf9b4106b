package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class VersionUpdateResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
