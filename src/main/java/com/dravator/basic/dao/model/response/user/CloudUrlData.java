/*
 * Wraps a single url string, exposed through a getter only.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class CloudUrlData implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
