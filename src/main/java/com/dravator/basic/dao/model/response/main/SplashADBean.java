/*
 * Holds one splash advert: its start and end time strings, a hold time, a path and a url, an ad
 * type, a video display type and duration, and a nested AdvertBean. Parceling turns the whole
 * object into a single JSON string with Gson and back. That way every field, the nested bean
 * included, crosses a Parcel without field-by-field code.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.google.gson.Gson;
import java.io.Serializable;

public class SplashADBean implements Parcelable, Serializable {
    private AdvertBean advertBean;
    private String endtime;
    private int holdTime;
    private String path;
    private int showAdType;
    private String starttime;
    private String url;
    private int videoDisplayType;
    private int videoDuration;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public String getPath() {
        return path;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, and createFromParcel reads exactly one string; any extra
        // value written here must be read back there in the same order.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<SplashADBean> CREATOR = new Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SplashADBean.class);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };
}
