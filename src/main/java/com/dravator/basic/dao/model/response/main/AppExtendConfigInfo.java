/*
 * Extra site configuration holding a single string mode. It implements Parcelable by writing
 * itself as one Gson JSON string and reading that string back in CREATOR.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class AppExtendConfigInfo implements Parcelable, Serializable {
    /** Comments' sensitive-word check: "1" check and ask, "2" check and refuse, else none. */
    private String sensitiveState;

    /**
     * Returns the mode string as received, or null when the key was absent.
     */
    public String getSensitiveState() {
        return sensitiveState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AppExtendConfigInfo> CREATOR = new Creator<AppExtendConfigInfo>() {
        @Override
        public AppExtendConfigInfo createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel; the parcel must have been written
            // by that method for Gson to parse it.
            return new Gson().fromJson(in.readString(), AppExtendConfigInfo.class);
        }

        @Override
        public AppExtendConfigInfo[] newArray(int size) {
            return new AppExtendConfigInfo[size];
        }
    };
}
