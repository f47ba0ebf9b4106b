/*
 * Holds one news item: ids, channel, title, url, times, content and link types, several cover
 * images, a pay amount, play and video paths, labels, and praise and collect state. The praise
 * count changes through addPraise or setPraiseCount. Parceling writes the whole object as one Gson
 * JSON string and reads it back, so the labels map and every setter-only field cross a Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.HashMap;

public class NewsArticleBean implements Parcelable, Serializable {
    private String channelId;
    private String channelName;
    private int contentType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private int isPraise;
    /**
     * Label values stay as raw Gson JsonObject trees keyed by string, so callers read them with
     * JsonObject accessors rather than typed fields.
     */
    private HashMap<String,JsonObject> lables;
    private int linkType;
    private String MCoverImg_s;
    private double payAmount;
    private String playUrl;
    private String posterCoverImg;
    private String publishTime;
    private String siteId;
    private String tally;
    private String title;
    private String url;
    /**
     * isCollect, moVideoPath, openPraise and praiseCount have setters but no getters here.
     * praiseCount is read back through addPraise, and the others only through the Gson JSON.
     */
    private int isCollect;
    private String moVideoPath;
    private int openPraise;
    private int praiseCount;
    private String MCoverImg1_s;
    private String MCoverImg2_s;
    private String MCoverImg3_s;
    /**
     * pics is an int kept apart from the three MCoverImg slots; nothing here ties its value to how
     * many of them are set.
     */
    private int pics;

    public NewsArticleBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public HashMap<String,JsonObject> getLables() {
        return lables;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public void setMCoverImg_s(String MCoverImg_s) {
        this.MCoverImg_s = MCoverImg_s;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTally() {
        return tally;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    /**
     * Stores the value as given; unlike addPraise it does not clamp at 0.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getMCoverImg1_s() {
        return MCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return MCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return MCoverImg3_s;
    }

    public int getPics() {
        return pics;
    }

    /**
     * Adds (or takes back) one praise and returns the new count, never below 0.
     */
    public int addPraise(boolean add) {
        // Example: praiseCount 5 with add false gives 4; praiseCount 0 with add false gives max(0,
        // -1) = 0. isPraise is left as it was, so a toggle also needs setIsPraise.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        return praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the lables map as nested JSON and, using the field's generic type, rebuilds
        // it with JsonObject values on read.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), NewsArticleBean.class);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            return new NewsArticleBean[size];
        }
    };
}
