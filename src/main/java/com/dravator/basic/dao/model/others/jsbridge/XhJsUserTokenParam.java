/*
 * Holds the string us and a millisecond time, with no getters. The values leave the object only
 * through serialization.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUserTokenParam implements Serializable {
    private String us;
    private long currentTimeMillis;

    public XhJsUserTokenParam() {
    }

    public XhJsUserTokenParam(String us, long currentTimeMillis) {
        this.us = us;
        this.currentTimeMillis = currentTimeMillis;
    }
}
