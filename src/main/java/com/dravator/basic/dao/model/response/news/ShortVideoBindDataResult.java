/*
 * Carries a single id string, readable only through getId.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class ShortVideoBindDataResult implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
