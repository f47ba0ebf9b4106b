/*
 * Holds a collected item's title and publish time, both as strings.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String publishTime;
    private String title;

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }
}
