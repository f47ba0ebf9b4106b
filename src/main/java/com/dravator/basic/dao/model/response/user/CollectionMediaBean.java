/*
 * A collected item whose payload is a MediaBean, paired with its id and the contentType and
 * mListpattern codes; all of these are read-only.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import java.io.Serializable;

public class CollectionMediaBean implements Serializable {
    private int contentType;
    private MediaBean data;
    private String id;
    private int mListpattern;

    public int getContentType() {
        return contentType;
    }

    public MediaBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    /**
     * This getter is named getmListpattern with a lowercase m, unlike
     * CollectionBean.getMListpattern.
     */
    public int getmListpattern() {
        return mListpattern;
    }
}
