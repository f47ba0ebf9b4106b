/*
 * One tab of a content block: a channel plus two lists of content items for big-image and
 * small-image display, each item a loosely typed string-to-object map. It implements Parcelable by
 * writing itself as one Gson JSON string and reading it back in CREATOR.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SixShuangBean implements Parcelable, Serializable {
    /**
     * Items are untyped maps; after a Gson round trip through the Parcel, JSON numbers in them
     * come back as Double and nested objects as maps, so an integer 3 becomes 3.0.
     */
    private List<Map<String,Object>> bigImgContentList;
    private List<Map<String,Object>> smallImgContentList;
    private ChannelBean channelApiVo;

    public List<Map<String,Object>> getBigImgContentList() {
        return bigImgContentList;
    }

    public List<Map<String,Object>> getSmallImgContentList() {
        return smallImgContentList;
    }

    /** The channel of this tab: its name is the tab title. */
    public ChannelBean getChannelApiVo() {
        return channelApiVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<SixShuangBean> CREATOR = new Creator<SixShuangBean>() {
        @Override
        public SixShuangBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), SixShuangBean.class);
        }

        @Override
        public SixShuangBean[] newArray(int size) {
            return new SixShuangBean[size];
        }
    };
}
