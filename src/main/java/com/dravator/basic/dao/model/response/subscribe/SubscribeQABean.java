/*
 * One question-and-answer entry with text, time, file URL, price, site and a list of
 * SubscribeQAChildBean children. Praise state and count can be set but have no getters here.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class SubscribeQABean implements Serializable {
    private String content;
    private String createTime;
    private String fileUrl;
    private String id;
    private List<SubscribeQAChildBean> list;
    private String mediaId;
    private int price;
    private String siteId;
    /**
     * Held as a String, unlike praiseCount, so setIsPraise takes text rather than an int flag.
     */
    private String isPraise;
    private int praiseCount;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public List<SubscribeQAChildBean> getList() {
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPrice() {
        return price;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
