package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class SignInActivityResponse implements Serializable {
    private String obj;

    public String getObj() {
        return obj;
    }
}
