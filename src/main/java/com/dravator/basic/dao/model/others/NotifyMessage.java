/*
 * Holds one notification message as plain fields with getters and setters. Crossing an Android
 * Parcel, the whole object travels as one JSON string made by Gson. writeToParcel encodes every
 * non-transient field this way, including the five fields that have setters but no getters.
 * CREATOR decodes that string back into a new instance. Because the object is also Serializable,
 * it can go into an Intent either way.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class NotifyMessage implements Parcelable, Serializable {
    private int contentType;
    private String createtime;
    private String detailJsonPath;
    private String id;
    /**
     * Kept as an int, so it is 0 when never set or absent from the decoded JSON.
     */
    private int isChild;
    private int listpattern;
    private String pubUrl;
    private String pushId;
    private String title;
    private String content;
    private String messageId;
    private String msgCode;
    private String msgType;
    private String type;

    public NotifyMessage() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public int getListpattern() {
        return listpattern;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This field and the four set below have no getter here. They leave the object only in the
     * JSON written by writeToParcel or through Java serialization.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only one string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips null fields by default, so a field that was null is absent from the JSON and
        // stays null (or 0 for ints) after decoding.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            // Must read exactly the one string written above, in the same order, or the parcel's
            // remaining data is misread.
            return new Gson().fromJson(in.readString(), NotifyMessage.class);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
