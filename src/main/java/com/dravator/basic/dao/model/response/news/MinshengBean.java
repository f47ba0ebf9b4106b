/*
 * Holds one item's content, department name, description and submit time, all kept as strings.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class MinshengBean implements Serializable {
    private String content;
    private String departmentName;
    private String describe;
    private String submitTime;

    public String getContent() {
        return content;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
