/*
 * Common base for RTFLiveBean and VodProgramBean: chat settings, two covers, creation time, id,
 * room, share link, title and type. Cover, id, share link, title and type have setters. Being
 * abstract, it defines no CREATOR; each of those subclasses declares its own, which parses the
 * JSON back into that class.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/** What a live channel and an on-demand episode both carry; handed on in a parcel as its JSON. */
public abstract class RtfPlayBean implements Parcelable, Serializable {
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String roomId;
    private String shareUrl;
    private String title;
    private int type;

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toJson(this) uses the runtime class, so a subclass's own fields are written along with
        // these. The reading side must parse into that same class, which is why each subclass has
        // its own CREATOR; parsing into another type would drop the fields it lacks.
        dest.writeString(new Gson().toJson(this));
    }
}
