/*
 * A page of contents for one style card in a channel: card id, int card type, channel id, and its
 * own page number and size.
 */
package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class StyleCardContentsParams implements Serializable {
    private String channelId;
    private int pageNum;
    private int pageSize;
    private String styleCardId;
    /**
     * An int with no getter, 0 until setStyleCardType runs.
     */
    private int styleCardType;

    public StyleCardContentsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
    }
}
