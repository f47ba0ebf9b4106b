/*
 * A type with no fields that still supports both Java serialization and parcelling. writeToParcel
 * stores Gson's JSON for the object, which is an empty object since there are no fields. CREATOR
 * parses that string back into a new instance.
 */
package com.dravator.basic.dao.model.response.politicd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

public class MeetingListData implements Parcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MeetingListData> CREATOR = new Creator<MeetingListData>() {
        @Override
        public MeetingListData createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MeetingListData.class);
        }

        @Override
        public MeetingListData[] newArray(int size) {
            return new MeetingListData[size];
        }
    };
}
