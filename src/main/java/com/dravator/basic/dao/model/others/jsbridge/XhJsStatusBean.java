/*
 * Holds one int status with a getter and setter; it is 0 until set.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsStatusBean implements Serializable {
    private int status;

    public XhJsStatusBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
