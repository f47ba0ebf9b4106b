/*
 * An on-demand episode: RtfPlayBean's shared fields plus a channel, period, pid, programme id,
 * play address and summary. select and path can be changed after parsing; select has a getter,
 * while path has only a setter. Parcelling reuses RtfPlayBean's JSON writing, and this CREATOR
 * parses the string back as a VodProgramBean.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.google.gson.Gson;

public class VodProgramBean extends RtfPlayBean {
    private String channelId;
    private String period;
    private String pid;
    private String playUrl;
    private String programId;
    private String summary;
    /**
     * Not transient, so a selected state is carried into parcelled and serialized copies.
     */
    private boolean select;
    private String path;

    public VodProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), VodProgramBean.class);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
