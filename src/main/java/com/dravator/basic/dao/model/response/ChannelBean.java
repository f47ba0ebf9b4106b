/*
 * Channel record that can be cloned and passed through an Android Parcel, and that also implements
 * SubstationBean. It becomes Parcelable by turning the whole object into one Gson JSON string, so
 * every non-transient field crosses a parcel together. That includes the nested sub-channels,
 * otherSite and the mainSelected, selected and virtual flags. clone gives a shallow copy whose
 * flags can be changed without touching the original.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

import bean.SubstationBean;

public class ChannelBean implements Parcelable, Serializable, Cloneable, SubstationBean {
    private String alias;
    private String bgImg;
    private String channelId;
    private String channelInfoJsonPath;
    private int channelType;
    private String code;
    /**
     * Boxed and preset to 0, so a bean built by either constructor, or by Gson when the JSON has
     * no contentType, reads 0 rather than null. An explicit JSON null still stores null here.
     */
    private Integer contentType = 0;
    private String description;
    private String icon;
    private String id;
    private int index;
    private int isDefaultSub;
    private int isFixed;
    private int isOpenRecommend;
    private int isShowSub;
    /** 1 when the channel's section is shown on the home page that lists it. */
    private int isshow;
    private int isSubShowAll;
    private String jsonPath;
    private String linkUrl;
    private String logo;
    private String longCode;
    private String name;
    private String otherChannel;
    private String otherChannelId;
    private OtherSiteResult otherSite;
    private String pid;
    private int rftType;
    private String sourceType;
    /**
     * Holds nested ChannelBean objects of the same type. Gson writes and reads them recursively
     * inside the one parcel string, and clone shares this same list with the copy.
     */
    private List<ChannelBean> subChannelList;
    private int subChannelShowStyle;
    private String thumb;
    private String virtualName;
    /**
     * mainSelected, selected and virtual are not transient, so Gson includes them in the JSON
     * written to a parcel and restores them on the other side.
     */
    private boolean mainSelected;
    private boolean selected;
    private boolean virtual;

    /**
     * Sets only id and name; every other field keeps its default, which is null, 0 or false,
     * except contentType, which is 0.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Gson uses this no-argument constructor when parsing, which is why the contentType default of
     * 0 also applies to parsed beans.
     */
    public ChannelBean() {
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getCode() {
        return code;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public int getIsshow() {
        return isshow;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public OtherSiteResult getOtherSite() {
        return otherSite;
    }

    public String getPid() {
        return pid;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public boolean isMainSelected() {
        return mainSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    @Override
    public ChannelBean clone() {
        try {
            return (ChannelBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; wrapping it in an
            // AssertionError keeps the checked exception out of the method signature.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            // Reads back the string written by writeToParcel and lets Gson rebuild the bean,
            // nested sub-channels included; the result is a new instance, not the one that was
            // written.
            return new Gson().fromJson(in.readString(), ChannelBean.class);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable array handling
            // expects.
            return new ChannelBean[size];
        }
    };
}
