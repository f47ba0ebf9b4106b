/*
 * Holds one comment and its replies. It keeps the content and text, the content it belongs to, its
 * top-level comment and reply target, the author's name, avatar and region, praise state and
 * count, and an expanded flag. AddCommentResponse extends it, adding a status and message. Replies
 * live in list, which starts as an empty ArrayList, and in childList, which has only a setter.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable {
    /**
     * childNum is kept apart from list; nothing here makes it equal list.size(), so callers that
     * add replies must update both.
     */
    private int childNum;
    private String content;
    private String contentId;
    private int contentType;
    private String createTime;
    private String firstCommentId;
    private String headImg;
    private String id;
    private int isPraise;
    /**
     * Starts empty so getList returns a non-null list for a new bean; setList can still store
     * null.
     */
    private List<CommentBean> list = new ArrayList<>();
    private String originalTitle;
    /**
     * praiseNum and isPraise have separate setters and neither updates the other, so a praise
     * toggle needs both calls.
     */
    private int praiseNum;
    private String province;
    private String region;
    private String replyId;
    private String replyUsername;
    private int state;
    private String txt;
    private String userId;
    private String username;
    /**
     * Has no setter; its getter is spelled getmListpattern.
     */
    private int mListpattern;
    private boolean hasExpand;
    /**
     * Only a setter exists here, so this class never reads childList itself; it stays null until
     * set.
     */
    private List<CommentBean> childList;

    public CommentBean() {
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getState() {
        return state;
    }

    public String getTxt() {
        return txt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setChildList(List<CommentBean> childList) {
        this.childList = childList;
    }

    /**
     * These setters let a caller fill the id, text, content id, top-level comment id, reply id and
     * create time on a bean built with the constructor.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
