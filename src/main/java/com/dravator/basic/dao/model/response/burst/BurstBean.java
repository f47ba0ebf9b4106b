/*
 * Item with an id, title and createtime, all strings with getters only; createtime is kept as
 * text, not as a parsed time.
 */
package com.dravator.basic.dao.model.response.burst;

import java.io.Serializable;

public class BurstBean implements Serializable {
    private String id;
    private String title;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }
}
