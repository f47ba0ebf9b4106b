/*
 * A live channel: the shared playback fields of RtfPlayBean plus a channel name, programme name,
 * link type, two addresses and recording flags. It inherits writeToParcel, which serializes the
 * runtime object, so these extra fields travel in the JSON too. Its own CREATOR parses the string
 * back as an RTFLiveBean.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.google.gson.Gson;

public class RTFLiveBean extends RtfPlayBean {
    private String channelName;
    /**
     * The int isBroadcastImg and the boolean broadcastImg are separate fields filled from separate
     * JSON keys, and nothing here keeps them in step.
     */
    private int isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String url;
    private boolean broadcastImg;
    private boolean openRecord;
    /**
     * Has a setter but no getter; its value appears in the parcelled JSON and in serialized
     * copies.
     */
    private String recordSwitch;

    public RTFLiveBean() {
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isBroadcastImg() {
        return broadcastImg;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public void setRecordSwitch(String recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), RTFLiveBean.class);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}
