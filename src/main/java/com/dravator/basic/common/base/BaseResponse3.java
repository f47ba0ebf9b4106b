/*
 * Generic response wrapper holding a message, a numeric code and a payload of type T, with
 * isSuccess true when code is 200, the same value as SUCCESS.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse3<T> implements Parcelable {
    public String mes;
    public int code;
    public T data;

    public T getData() {
        return data;
    }

    public BaseResponse3() {
    }

    public boolean isSuccess() {
        return 200 == code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final int LIMIT = 200002;
    public static final int EMPTY = 200001;
    public static final int EXPIRED = 200000;
    public static final int SUCCESS = 200;

    /**
     * Only mes and code are written, in that order, and the Parcel constructor reads them back the
     * same way; data stays null on an object rebuilt from a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mes);
        dest.writeInt(this.code);
    }


    public BaseResponse3(Parcel in) {
        this.mes = in.readString();
        this.code = in.readInt();
    }

    public static final Creator<BaseResponse3> CREATOR = new Creator<BaseResponse3>() {
        @Override
        public BaseResponse3 createFromParcel(Parcel source) {
            return new BaseResponse3<>(source);
        }

        @Override
        public BaseResponse3[] newArray(int size) {
            return new BaseResponse3[size];
        }
    };

}
