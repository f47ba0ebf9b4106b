/*
 * Read-only pair of a logo string and a name string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class MediaGroupItemBean implements Serializable {
    private String logo;
    private String name;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
