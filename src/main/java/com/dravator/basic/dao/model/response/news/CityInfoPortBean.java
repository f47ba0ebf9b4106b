/*
 * Holds one entry with an id, a title and a type, all kept as strings, with read access only.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class CityInfoPortBean implements Serializable {
    private String id;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
