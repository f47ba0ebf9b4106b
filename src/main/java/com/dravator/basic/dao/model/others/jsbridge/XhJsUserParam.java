/*
 * Wraps one XhJsUserInfoBean under the field userInfo. It has a setter but no getter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUserParam implements Serializable {
    private XhJsUserInfoBean userInfo;

    public XhJsUserParam() {
    }

    public void setUserInfo(XhJsUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
