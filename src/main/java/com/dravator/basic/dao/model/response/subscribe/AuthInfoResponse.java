/*
 * Holds an audit result (status, reason, id) and, when used as a page, a list of the same type
 * with a page count. It travels in a Parcel as a single Gson JSON string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class AuthInfoResponse implements Parcelable, Serializable {
    private String auditReason;
    private String auditStatus;
    private String id;
    private List<AuthInfoResponse> list;
    private int pages;
    private int readStatus;

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public List<AuthInfoResponse> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Static, so Gson leaves it out of the JSON that writeToParcel produces; only the instance
     * field readStatus is written.
     */
    public static final int STATUS_READ = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-static, non-transient field, so the nested list of
        // AuthInfoResponse goes into the same string recursively.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AuthInfoResponse> CREATOR = new Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel in) {
            // Must read exactly the one string writeToParcel wrote; the result is a new object,
            // not the sender's instance.
            return new Gson().fromJson(in.readString(), AuthInfoResponse.class);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
