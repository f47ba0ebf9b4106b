/*
 * Parcelable response model with code and message fields; isSuccess tests code == 200 alone, not
 * the inherited _success flag. Parcel order is _success as a byte, _responseCode, _response,
 * message, code, and writeToParcel, readFromParcel and the constructor used by CREATOR all follow
 * it.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import core.BaseResult;

public class BaseResponse2 extends BaseResult implements Parcelable {
    public BaseResponse2() {
    }

    public boolean isSuccess() {
        return 200 == code;
    }

    public int code;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }
    public boolean isUsInvalid(){
        // Matches only when message is exactly "415" and code is 500; a null message never
        // matches.
        return TextUtils.equals("415",message)&&code==500;
    }
    public void statusOK(){
        // Sets both _success and code so isSuccess and the inherited flag agree.
        _success = true;
        code=200;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    public void readFromParcel(Parcel source) {
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
        this.message = source.readString();
        this.code = source.readInt();
    }

    public BaseResponse2(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.message = in.readString();
        this.code = in.readInt();
    }

    /**
     * createFromParcel goes through the Parcel constructor; newArray makes an empty array of the
     * given size.
     */
    public static final Creator<BaseResponse2> CREATOR = new Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(Parcel source) {
            return new BaseResponse2(source);
        }

        @Override
        public BaseResponse2[] newArray(int size) {
            return new BaseResponse2[size];
        }
    };
}
