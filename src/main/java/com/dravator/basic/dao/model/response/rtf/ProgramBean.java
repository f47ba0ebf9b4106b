/*
 * A programme entry (channel, chat room settings, two covers, live flag, room, share link and
 * type) handed between Android components as a Parcelable. Parcelling writes a single string, the
 * Gson JSON of every field. CREATOR builds a fresh object from that string, so the receiver gets
 * an equal copy rather than the same instance. Channel, id, name and share link can be set after
 * parsing; the other fields are read-only.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class ProgramBean implements Parcelable, Serializable {
    private String channelId;
    private int chatRoomType;
    private int chatType;
    private String cover;
    private String cover_s;
    private String id;
    /**
     * An int flag rather than a boolean; it reads 0 when the key is absent.
     */
    private int isLiving;
    private String programName;
    private String roomId;
    private String shareUrl;
    private int type;

    public ProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getId() {
        return id;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLiving() {
        return isLiving;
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

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field left null is omitted from the JSON and comes back null after the round trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ProgramBean.class);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
