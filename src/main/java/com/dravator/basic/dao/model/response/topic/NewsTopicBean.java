/*
 * Holds one topic entry: ids, title, cover and carousel item lists, JSON paths and URLs, a style
 * and group type, and a long version. It moves through a Parcel as one Gson JSON string, so
 * writeToParcel and createFromParcel must stay paired. Setters cover id, title, the two JSON
 * locations, topicGroupType and version.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class NewsTopicBean implements Parcelable, Serializable {
    private String channelId;
    private List<NewsItemBean> carouselList;
    private List<NewsItemBean> coverList;
    private int coverStyle;
    private String detailJsonPath;
    private String groupJsonUrl;
    private String id;
    private int ischild;
    private int linkType;
    /**
     * The default Gson used by the Parcel methods writes this field under the exact key
     * MCoverImg_s.
     */
    private String MCoverImg_s;
    private String otherUrl;
    private String publishTime;
    private String relChannelId;
    private String title;
    private int topicGroupType;
    private String url;
    /**
     * Stored as long and set through setVersion(long); TopicChannelBean and TopicDetailResult
     * carry the same long field.
     */
    private long version;

    public NewsTopicBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIschild() {
        return ischild;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRelChannelId() {
        return relChannelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public String getUrl() {
        return url;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every instance field, including both NewsItemBean lists, into one string with a
        // new Gson; the static CREATOR is skipped.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            // Rebuilds a separate instance from that string; it shares no state with the object
            // that was written.
            return new Gson().fromJson(in.readString(), NewsTopicBean.class);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
