/*
 * One comment with its author, text, praise state and count, and a nested list of replies of the
 * same type, so comments form a tree. Setters exist only for the fields a caller may change after
 * loading: reply count, praise flag and count, the reply list, the expanded flag and
 * beCommentName.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MNewsCommentResponse implements Serializable {
    private int childNum;
    private String content;
    private String createTime;
    private String id;
    private int isPraise;
    private int level;
    /**
     * Starts as an empty ArrayList so a newly constructed comment returns a non-null list; setList
     * can replace it with any list, including null.
     */
    private List<MNewsCommentResponse> list = new ArrayList<>();
    private int praiseNum;
    private String userId;
    private String userName;
    private String userPortrait;
    /**
     * Plain flag with a getter and setter; nothing in this class ties it to childNum or to the
     * size of list.
     */
    private boolean hasExpand;
    private String beCommentName;

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLevel() {
        return level;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }
}
