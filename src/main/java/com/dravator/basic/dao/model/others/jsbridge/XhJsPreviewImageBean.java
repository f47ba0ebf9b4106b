/*
 * Holds an int index and a single urls string; index is 0 when not filled.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsPreviewImageBean implements Serializable {
    private int index;
    private String urls;

    public int getIndex() {
        return index;
    }

    public String getUrls() {
        return urls;
    }
}
