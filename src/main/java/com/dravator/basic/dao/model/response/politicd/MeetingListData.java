package com.dravator.basic.dao.model.response.politicd;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MeetingListData implements Parcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<MeetingListData> CREATOR = new Creator<MeetingListData>() {
        @Override
        public MeetingListData createFromParcel(Parcel in) {
            return (MeetingListData) in.readSerializable();
        }

        @Override
        public MeetingListData[] newArray(int size) {
            return new MeetingListData[size];
        }
    };
}
