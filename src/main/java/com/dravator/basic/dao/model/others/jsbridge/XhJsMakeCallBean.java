/*
 * Holds one phone number string, read-only from outside.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsMakeCallBean implements Serializable {
    private String tel;

    public String getTel() {
        return tel;
    }
}
