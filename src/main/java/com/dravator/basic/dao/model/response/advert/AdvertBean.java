/*
 * Advert record with an id, a cover path and an advert URL, all getter-only, so the values come
 * from outside this class.
 */
package com.dravator.basic.dao.model.response.advert;

import java.io.Serializable;

public class AdvertBean implements Serializable {
    private String advertUrl;
    private String coverPath;
    private String id;

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getId() {
        return id;
    }
}
