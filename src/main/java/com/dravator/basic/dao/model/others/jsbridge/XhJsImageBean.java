/*
 * Holds one read-only image url from a page.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
