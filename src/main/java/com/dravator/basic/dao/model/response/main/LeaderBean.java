/*
 * A leader list entry: name, cover image and the code of its channel. It implements Parcelable by
 * writing itself as one Gson JSON string, so it can go in an Intent or Bundle and be rebuilt by
 * CREATOR.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class LeaderBean implements Parcelable, Serializable {
    private String channelCode;
    private String coverImg;
    private String leaderName;

    public String getChannelCode() {
        return channelCode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getLeaderName() {
        return leaderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel in) {
            // Must read the one string writeToParcel wrote; Gson then fills the three fields by
            // name.
            return new Gson().fromJson(in.readString(), LeaderBean.class);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
