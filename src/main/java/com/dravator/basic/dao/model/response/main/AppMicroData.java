/*
 * One micro app entry: a code, a path, an integer version and a state, as sent in the site's micro
 * app list.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class AppMicroData implements Serializable {
    private String code;
    private String path;
    private int version;
    private int state;

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }
}
