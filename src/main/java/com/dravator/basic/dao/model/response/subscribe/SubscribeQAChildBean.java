/*
 * Holds a single read-only fileUrl string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class SubscribeQAChildBean implements Serializable {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
