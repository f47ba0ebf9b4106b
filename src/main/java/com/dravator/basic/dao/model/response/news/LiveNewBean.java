/*
 * Holds one live item on top of the carousel fields it inherits from CarouselData, whose
 * isVideoNews it leaves returning false. Its own fields are channel, cover, icon, state, host
 * name, times, share url and title. showLiveCoverInfo is transient, so Gson and Java serialization
 * both skip it. writeToParcel therefore sends it as an extra int after the JSON string, and
 * createFromParcel restores it.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class LiveNewBean extends CarouselData implements Parcelable, Serializable {
    private String channelId;
    private String channelName;
    private String coverImg;
    private String id;
    private String liveIcon;
    private int liveState;
    private String liveUserName;
    private String publishTime;
    private String shareUrl;
    private String startTime;
    private String title;
    /** Whether the live's page shows its host and title over the cover (set by the list, not sent). */
    private transient boolean showLiveCoverInfo;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public String getLiveIcon() {
        return liveIcon;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getLiveUserName() {
        return liveUserName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLiveCoverInfo() {
        return showLiveCoverInfo;
    }

    public void setShowLiveCoverInfo(boolean showLiveCoverInfo) {
        this.showLiveCoverInfo = showLiveCoverInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson includes the inherited CarouselData fields, so the carousel image, title and
        // description cross the parcel too.
        dest.writeString(new Gson().toJson(this));
        // Needed because the JSON above omits the transient flag; true is written as 1 and false
        // as 0.
        dest.writeInt(showLiveCoverInfo ? 1 : 0);
    }

    public static final Creator<LiveNewBean> CREATOR = new Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel in) {
            // Reads the JSON string first and the int second, the same order writeToParcel wrote
            // them; swapping them would misread the parcel.
            LiveNewBean bean = new Gson().fromJson(in.readString(), LiveNewBean.class);
            bean.setShowLiveCoverInfo(in.readInt() != 0);
            return bean;
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
}
