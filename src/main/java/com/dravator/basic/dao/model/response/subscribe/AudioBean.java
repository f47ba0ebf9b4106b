/*
 * Holds a fromType code plus a channel id and a topic id, all of which can be set. The
 * one-argument constructor sets only fromType, leaving both ids null. It passes between components
 * as a parcel carrying the Gson JSON of its three fields, and CREATOR parses that back. Null ids
 * are left out of the JSON and come back null.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class AudioBean implements Parcelable, Serializable {
    private String channelId;
    /**
     * 0 unless it is set by the constructor, the setter or parsed JSON.
     */
    private int fromType;
    private String topicId;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AudioBean.class);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };
}
