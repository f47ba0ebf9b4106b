/*
 * One scheduled item of a channel: title, cover, live and playback addresses, start and end times
 * held as long values, a creation time string, an int broadcast-image flag and a boolean shield
 * flag. Channel, id, title, both times and the broadcast-image flag can be reassigned after
 * parsing. The addresses, cover, createtime and shield are read-only.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class EPGBean implements Serializable {
    private String channelId;
    private String coverImg;
    private String createtime;
    private long endTime;
    private String id;
    /**
     * An int flag, unlike the boolean shield, and 0 when the response leaves it out.
     */
    private int isBroadcastImg;
    private String playBackUrl;
    private String playUrl;
    private long startTime;
    private String title;
    /**
     * Has only a getter, so it stays false unless the response sets it.
     */
    private boolean shield;

    public EPGBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShield() {
        return shield;
    }
}
