/*
 * Mutable bag of praise, share, comment, collect and activity state for one id. It is built empty
 * and then filled through setters, and most values are read back through getters.
 */
package com.dravator.basic.dao.model.events;

public class PaiPraiseStateEvent {
    private int activityFlag;
    private int commentCount;
    private String id;
    private int isPraise;
    private int praiseCount;
    private int shareCount;
    private int isCollect;

    /**
     * Every int field starts at 0 and id starts null, so any value whose setter was never called
     * reads back as 0 or null.
     */
    public PaiPraiseStateEvent() {
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    /**
     * The setters only assign and check nothing, so negative or out-of-range counts pass through
     * exactly as given.
     */
    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
