/*
 * A group of services: a cover image, a group name, an id, an isHaveChild int and the ServiceBean
 * list, plus a collapse flag the code can set. Like its items, it parcels through Gson as a single
 * JSON string. That string includes the nested service list and the collapse flag, so both survive
 * being passed through a Parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class ServiceGroupBean implements Parcelable, Serializable {
    private String coverImg;
    private String groupname;
    private String id;
    private int isHaveChild;
    private List<ServiceBean> serviceList;
    /**
     * Defaults to false and changes only through setCollapse.
     */
    private boolean collapse;

    public ServiceGroupBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getId() {
        return id;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made to that list show through
     * the group.
     */
    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ServiceGroupBean.class);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
