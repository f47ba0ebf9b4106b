/*
 * Holds a shortcut's name, icon url and an Android link, all read-only strings filled by direct
 * field access.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsShortcutInfoBean implements Serializable {
    private String name;
    private String outLink_android;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getOutLink_android() {
        return outLink_android;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
