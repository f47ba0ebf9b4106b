/*
 * Record of a broadcast program: its channel, chat room and chat kinds, cover, creation time, ids
 * for the program, room and on-demand item, a record switch, share and play URLs, a path and text
 * fields. Only the live program name and the int type can be changed after creation; every other
 * field keeps the value it was given.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class RadioTelevisionBean implements Serializable {
    private String channelId;
    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    /**
     * Kept as a String, so any parsing into a date or time is left to the caller.
     */
    private String createtime;
    private String id;
    private String liveProgramName;
    private String path;
    private String programId;
    /**
     * A String rather than a boolean, so a caller has to compare its text.
     */
    private String recordSwitch;
    private String roomId;
    private String shareUrl;
    private String summary;
    private String title;
    private int type;
    private String url;
    private String vodId;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    /**
     * One of only two setters here; it replaces the stored name without touching title or any
     * other field.
     */
    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public String getPath() {
        return path;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRecordSwitch() {
        return recordSwitch;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces the stored type in place; no other field is changed with it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getVodId() {
        return vodId;
    }
}
