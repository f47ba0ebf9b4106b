package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class AppMicroData implements Serializable {
    private String code;
    private String path;
    private String version;

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }
}
