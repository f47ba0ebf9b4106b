/*
 * One ad's details: an integer ad type and its address. It implements Parcelable by writing itself
 * as one Gson JSON string and parsing that string back in CREATOR, so both fields cross Android
 * component boundaries together.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

public class ADDetailResponse implements Parcelable, Serializable {
    private int adType;
    /** The ad's video, page or picture address. */
    private String url;

    public int getAdType() {
        return adType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds a single string; createFromParcel must read exactly that one string
        // back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ADDetailResponse.class);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };
}
