/*
 * Holds one content item with its source account, counters, flags, related lists and playback
 * fields, and travels between components as a Parcel holding one Gson JSON string. Most fields are
 * read-only; setters cover the counters and flags a caller updates after an action, and addPraise
 * changes praiseCount in place and returns it. fromSameSite compares detailSiteId with siteId, and
 * the two Parcel paths must stay in step with each other.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class MediaBean implements Parcelable, Serializable {
    private String channelId;
    private String channelName;
    private int commentCount;
    private int contentType;
    private String coverImg_s;
    private String description;
    private String id;
    /**
     * The int flag isCollect is read through getIsCollect; the boolean collect further down is a
     * separate field read through isCollect().
     */
    private int isCollect;
    private int isComment;
    private int isPraise;
    private int isReward;
    private int isShield;
    private int isSubScribe;
    private int isVipAuthentication;
    private int linkType;
    private String longTitle;
    private String mediaHeadImg;
    private String mediaId;
    private String mediaName;
    private String moVideoPath;
    private int openPraise;
    private String playUrl;
    private int praiseCount;
    private int price;
    private String publishTime;
    /**
     * The four related lists are independent fields, each read by its own getter; none is derived
     * from another, and any of them may be null.
     */
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;
    private List<NewsItemBean> relatedContentList;
    private List<NewsItemBean> relatedTopicList;
    private String resultCode;
    private int shareCount;
    private String siteId;
    private String sourceName;
    private String sourceType;
    private int state;
    private String title;
    private String url;
    private boolean collect;
    /**
     * Only read by fromSameSite; it has no getter or setter.
     */
    private String detailSiteId;
    private String auditMind;

    public MediaBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsReward() {
        return isReward;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCollect() {
        return collect;
    }

    public String getAuditMind() {
        return auditMind;
    }

    /**
     * Adds (or takes back) one praise and returns the new count, never below 0.
     */
    public int addPraise(boolean add) {
        // Example: praiseCount 3 with add true gives 4; praiseCount 0 with add false gives max(0,
        // -1) = 0. The field itself is updated before the value is returned.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        return praiseCount;
    }

    public boolean fromSameSite() {
        // True when detailSiteId is null or empty, or when it equals siteId; TextUtils.equals
        // treats two nulls as equal. Example: an empty detailSiteId gives true whatever siteId is,
        // while detailSiteId "a" with siteId null gives false.
        return TextUtils.isEmpty(detailSiteId) || TextUtils.equals(detailSiteId, siteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson on each call writes all instance fields, including the related NewsItemBean
        // lists, as one string. A field added later is parcelled automatically unless it is marked
        // static or transient.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            // Reads back the single string and builds a fresh MediaBean from it, so changes made
            // to the receiver's copy do not reach the sender's object.
            return new Gson().fromJson(in.readString(), MediaBean.class);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
