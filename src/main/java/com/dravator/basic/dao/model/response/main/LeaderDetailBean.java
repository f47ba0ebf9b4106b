/*
 * Details of one leader entry: its code, channel code and id, an HTML detail body, a show-detail
 * flag and a source code. It implements Parcelable by writing itself as one Gson JSON string and
 * reading it back in CREATOR.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class LeaderDetailBean implements Parcelable, Serializable {
    private String channelCode;
    private String channelId;
    private String code;
    /**
     * detailHtml holds markup as a plain string; nothing here parses or escapes it.
     */
    private String detailHtml;
    /**
     * isShowDetail is an int, not a boolean, so any value the data carries passes through
     * unchanged.
     */
    private int isShowDetail;
    private int source;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public int getSource() {
        return source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LeaderDetailBean> CREATOR = new Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LeaderDetailBean.class);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
