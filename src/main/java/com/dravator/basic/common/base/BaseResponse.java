/*
 * Parcelable response model whose success test is status == 200 and which carries a msg string
 * beside the fields it inherits. The parcel order is _success as a byte, _responseCode, _response,
 * msg, status; writeToParcel, readFromParcel and the Parcel constructor must keep that order
 * identical.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import core.BaseResult;

public class BaseResponse extends BaseResult implements Parcelable {
    public BaseResponse() {
    }

    public boolean isSuccess() {
        return 200 == status;
    }

    public int status;
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isUsInvalid(){
        // True only when msg is exactly "415" and status is 500.
        return TextUtils.equals("415",msg)&&status==500;
    }
    public void statusOK(){
        // statusOK and statusError set _success and status together so the two success signals
        // agree.
        _success = true;
        status=200;
    }

    public void statusError(){
        _success = false;
        status=0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.msg);
        dest.writeInt(this.status);
    }

    public void readFromParcel(Parcel source) {
        this._success = source.readByte() != 0;
        this._responseCode = source.readInt();
        this._response = source.readString();
        this.msg = source.readString();
        this.status = source.readInt();
    }

    public BaseResponse(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.msg = in.readString();
        this.status = in.readInt();
    }
}
