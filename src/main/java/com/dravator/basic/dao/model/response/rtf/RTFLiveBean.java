package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class RTFLiveBean implements Parcelable, Serializable {
    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private int isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String roomId;
    private String shareUrl;
    private String title;
    private int type;
    private String url;
    private boolean broadcastImg;
    private boolean openRecord;
    private String recordSwitch;

    public RTFLiveBean() {
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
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
