/*
 * Holds a media id and an int subscription flag, which is 0 when not filled.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class X5MediaFollowBean implements Serializable {
    private int isSubscribe;
    private String mediaId;

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }
}
