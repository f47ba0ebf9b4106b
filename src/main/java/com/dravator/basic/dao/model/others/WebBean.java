/*
 * Describes a web page to open: an int type, a url, a title and an original url. Crossing a
 * Parcel, it travels as one JSON string from Gson, written in writeToParcel and decoded in
 * CREATOR.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class WebBean implements Parcelable, Serializable {
    /**
     * Zero when built with the no-arg constructor and never set.
     */
    private int type;
    private String url;
    private String title;
    private String originalUrl;

    /**
     * Leaves originalUrl null; title has no setter, so this constructor is the only method that
     * sets it.
     */
    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public WebBean() {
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

    public String getTitle() {
        return title;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes all non-transient fields; null fields are left out of the JSON.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            // Must match the single string written above.
            return new Gson().fromJson(in.readString(), WebBean.class);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
