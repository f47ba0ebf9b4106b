/*
 * Community channel entry that extends BaseResponse and nests child channels of its own type in
 * list. It crosses a parcel as one Gson JSON string. That string also carries the fields Gson
 * finds in BaseResponse and the whole nested list.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

public class CommunityChannelBean extends com.dravator.basic.common.base.BaseResponse implements Parcelable, Serializable {
    private String code;
    private String id;
    private int isEnable;
    private String name;
    private int pageStyle;
    private String path;
    /**
     * Holds child channels of the same type; it has a getter only, so it is filled by Gson or
     * other outside means, and Gson serialises it recursively.
     */
    private java.util.List<CommunityChannelBean> list;

    public CommunityChannelBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public java.util.List<CommunityChannelBean> getList() {
        return list;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags; because the JSON names each field, the reader needs no agreed field
        // order.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CommunityChannelBean> CREATOR = new Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel in) {
            // Gson builds the result through the no-argument constructor and fills child channels
            // recursively, so the object returned is new, not the one that was written.
            return new Gson().fromJson(in.readString(), CommunityChannelBean.class);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
