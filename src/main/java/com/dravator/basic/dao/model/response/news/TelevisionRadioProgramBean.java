/*
 * Holds one programme entry as read from JSON: channel, live address, chat room settings, small
 * cover, id, name, room and share link. Every field except type has only a getter, so its value
 * comes from deserialization or a serialized copy. type alone can be overwritten after parsing.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class TelevisionRadioProgramBean implements Serializable {
    private String channelId;
    private String channelLiveUrl;
    private int chatRoomType;
    private int chatType;
    private String cover_s;
    private String id;
    private String programName;
    private String roomId;
    private String shareUrl;
    /**
     * Left at 0 when the response lacks the key, as are the other int fields.
     */
    private int type;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLiveUrl() {
        return channelLiveUrl;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
