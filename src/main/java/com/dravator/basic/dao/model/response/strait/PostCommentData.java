package com.dravator.basic.dao.model.response.strait;

import java.io.Serializable;

public class PostCommentData implements Serializable {
    private String childrenComment;
    private int commentCount;
    private String content;
    private String contentId;
    private String createtime;
    private String headImage;
    private String id;
    private int praiseCount;
    private String region;
    private String replyName;
    private String userId;
    private String userName;

    public String getChildrenComment() {
        return childrenComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeadImage() {
        return headImage;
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

    public String getRegion() {
        return region;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
