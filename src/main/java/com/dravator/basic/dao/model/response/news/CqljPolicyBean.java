/*
 * Holds one entry with an id, a name and a create time, all kept as strings, with getters only.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class CqljPolicyBean implements Serializable {
    private String createTime;
    private String id;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
