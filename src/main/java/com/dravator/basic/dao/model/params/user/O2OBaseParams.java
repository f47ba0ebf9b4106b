package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class O2OBaseParams implements Serializable {
    private String application;

    public O2OBaseParams() {
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
