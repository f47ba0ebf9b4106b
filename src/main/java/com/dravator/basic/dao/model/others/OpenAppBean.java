/*
 * Holds the fields needed to open a piece of content inside the app: several ids, a chat and room
 * type, a mini program id and path, and a url. Only pid can be set through a method. The others
 * reach the object only through code that fills fields directly, such as reflection-based JSON
 * decoding or Java deserialization.
 */
package com.dravator.basic.dao.model.others;

import java.io.Serializable;

public class OpenAppBean implements Serializable {
    /**
     * The int fields default to 0 and the boolean to false when not filled, so an absent value
     * cannot be told apart from a real 0 or false.
     */
    private int chatRoomType;
    private int chatType;
    /**
     * Typed as text, unlike the int detailType and chatType, so callers compare strings here.
     */
    private String contentType;
    private String detailId;
    private int detailType;
    private String id;
    private String mediaId;
    private String miniId;
    private String miniPath;
    private String newContentType;
    private String pid;
    private String posterId;
    private String programId;
    private String roomId;
    private String signToken;
    private String targetUserId;
    private String topicId;
    private String url;
    private String vodId;
    /**
     * Its getter is named getmListPattern, keeping the field's own spelling, and it returns the
     * string unchanged.
     */
    private String mListPattern;
    private boolean nrr;

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDetailId() {
        return detailId;
    }

    public int getDetailType() {
        return detailType;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getNewContentType() {
        return newContentType;
    }

    public String getPid() {
        return pid;
    }

    /**
     * The only setter in the class, so pid is the single value callers can replace after the
     * object is filled.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPosterId() {
        return posterId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSignToken() {
        return signToken;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUrl() {
        return url;
    }

    public String getVodId() {
        return vodId;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public boolean isNrr() {
        return nrr;
    }
}
