/*
 * One push message item that can be passed both as Serializable and as Parcelable. Parceling goes
 * through Gson: writeToParcel stores the whole object as one JSON string, and CREATOR reads that
 * single string back and rebuilds the object from it, so the write and the read must stay paired.
 * Only createtime, title and id can be set after construction.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class PushMsgChildEntity implements Parcelable, Serializable {
    private String contentId;
    private int contentType;
    private String createtime;
    private int isTiming;
    private String timing;
    private String title;
    private String type;
    private String url;
    private String id;

    public PushMsgChildEntity() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson leaves null fields out, so a message with only its title set parcels as a JSON
        // object holding that title and the two ints contentType and isTiming at 0.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PushMsgChildEntity> CREATOR = new Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(Parcel in) {
            // Gson rebuilds the object through the no-argument constructor, so fields missing from
            // the string keep their defaults.
            return new Gson().fromJson(in.readString(), PushMsgChildEntity.class);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}
