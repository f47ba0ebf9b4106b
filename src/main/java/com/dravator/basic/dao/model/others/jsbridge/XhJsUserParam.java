package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUserParam implements Serializable {
    private String userInfo;

    public XhJsUserParam() {
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
