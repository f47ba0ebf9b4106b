/*
 * A node of a leader channel tree: id, name and a list of child nodes of the same type, so one
 * instance can hold a whole subtree. Parcelable writes the node with all its descendants as one
 * nested Gson JSON string.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class LeaderChannelBean implements Parcelable, Serializable {
    private List<LeaderChannelBean> children;
    private String id;
    private String name;

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * False both for a null list and an empty one, so callers need not test for null; for example
     * children = [] gives false and a single child gives true.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LeaderChannelBean> CREATOR = new Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LeaderChannelBean.class);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };
}
