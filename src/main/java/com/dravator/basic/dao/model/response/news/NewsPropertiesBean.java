/*
 * Counters and flags for one item: collect, praise and read counts plus collected and praise
 * booleans, keyed by id and a separate beanId. The three counts have setters so they can be
 * changed in place; id, beanId and both flags can only be read.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class NewsPropertiesBean implements Serializable {
    private String beanId;
    private int collectCount;
    private String id;
    private int praiseCount;
    private int readCount;
    private boolean collected;
    private boolean praise;

    public NewsPropertiesBean() {
    }

    public NewsPropertiesBean(String id) {
        // Only the id is set, leaving every count at 0, both flags false and beanId null.
        this.id = id;
    }

    public String getBeanId() {
        return beanId;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getId() {
        return id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraise() {
        return praise;
    }
}
