/*
 * Asks for one item's detail by id and an int content type; both have getters and setters.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class NewsDetailParams extends BaseParam implements Serializable {
    /**
     * An int here, while IdParam declares contentType as a String; 0 until set.
     */
    private int contentType;
    private String id;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
