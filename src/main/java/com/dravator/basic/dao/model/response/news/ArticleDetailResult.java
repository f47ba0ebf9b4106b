/*
 * Holds one article's detail: ids, channel, title, url, counts, int flags for comment, shield and
 * praise, related news and topic lists, and gallery images. Counts and praise state can be changed
 * in place through setters and addPraise. Parceling writes the whole object as one Gson JSON
 * string and reads it back, so the nested NewsItemBean and Picture lists cross a Parcel with no
 * per-field code.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class ArticleDetailResult implements Parcelable, Serializable {
    private String channelId;
    private String channelName;
    private int commentCount;
    private int contentType;
    private String id;
    private int linkType;
    private String MCoverImg_s;
    private int praiseCount;
    private String publishTime;
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;
    private String siteId;
    private String title;
    private String url;
    private int isComment;
    private int isShield;
    private int isPraise;
    private int openPraise;
    /** A gallery's pictures, each with its caption. */
    private List<Picture> images;

    public ArticleDetailResult() {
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

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Stores the value as given; unlike addPraise it does not clamp at 0.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    /**
     * Adds (or takes back) one praise and returns the new count, never below 0.
     */
    public int addPraise(boolean add) {
        // Example: with praiseCount 0 and add false, 0 - 1 = -1 is clamped to 0; with 3 and add
        // true it becomes 4. isPraise is not touched, so callers must set it separately to keep
        // the two in step.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        return praiseCount;
    }

    public List<Picture> getImages() {
        return images;
    }

    /**
     * Picture has no setters, so its url and desc are set when the article is deserialized, for
     * instance by the Gson read in createFromParcel.
     */
    public static class Picture implements Serializable {
        private String url;
        private String desc;

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson also writes relateNews, relateTopic and images here, so any nested bean must be
        // Gson-serializable for the parcel to carry it.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ArticleDetailResult.class);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };
}
