/*
 * A live activity entry carrying a title and an integer type code, both read-only.
 */
package com.dravator.basic.dao.model.response.live;

import java.io.Serializable;

public class LiveActivityListResult implements Serializable {
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
