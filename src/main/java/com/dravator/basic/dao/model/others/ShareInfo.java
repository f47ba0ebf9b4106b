/*
 * Holds everything needed to share one item: title, summary, url, picture, id, publish time and
 * type, plus an optional in-memory bitmap. The static getShareInfo overloads each copy fields from
 * a different content model through the private of helper. Each overload then sets type where its
 * source has one. Fields the source lacks stay null or 0. Callers can adjust the result afterwards
 * with the setters.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String author;
    /**
     * Transient, so Java serialization and Gson's default mode both drop it, and a copy made that
     * way has a null bitmap.
     */
    private transient Bitmap bitmap;
    private String coverImg;
    private String id;
    private String pubTime;
    /**
     * No setter, and no factory method here fills it, so it is null unless set by direct field
     * access.
     */
    private String removeDetailParamShareUrl;
    private String sharePic;
    private String sharePoster;
    private String shareSummary;
    private String shareTitle;
    private String shareUrl;
    /**
     * Set only by setType and by the NewsArticleBean, ArticleDetailResult and MediaBean overloads.
     * Every other overload leaves it 0.
     */
    private int type;
    /**
     * No setter and no factory method fills it, so getmListPattern returns 0 unless the field is
     * filled directly.
     */
    private int mListPattern;
    private boolean hideReport;
    private String miniIntroduction;
    private String miniIcon;

    public ShareInfo() {
    }

    public String getAuthor() {
        return author;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getRemoveDetailParamShareUrl() {
        return removeDetailParamShareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public boolean isHideReport() {
        return hideReport;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    /**
     * One picture value fills both sharePic and coverImg, so the two start equal until setSharePic
     * changes one of them.
     */
    private static ShareInfo of(String id, String title, String summary, String url, String pic, String pubTime) {
        ShareInfo info = new ShareInfo();
        info.id = id;
        info.shareTitle = title;
        info.shareSummary = summary;
        info.shareUrl = url;
        info.sharePic = pic;
        info.coverImg = pic;
        info.pubTime = pubTime;
        return info;
    }

    public static ShareInfo getShareInfo(NewsArticleBean bean) {
        // The title is passed twice, so the summary repeats the title; the small cover image
        // becomes both pictures.
        ShareInfo info = of(bean.getId(), bean.getTitle(), bean.getTitle(), bean.getUrl(), bean.getMCoverImg_s(), bean.getPublishTime());
        info.type = bean.getContentType();
        return info;
    }

    public static ShareInfo getShareInfo(ArticleDetailResult bean) {
        // Same mapping as the NewsArticleBean overload: the title doubles as the summary.
        ShareInfo info = of(bean.getId(), bean.getTitle(), bean.getTitle(), bean.getUrl(), bean.getMCoverImg_s(), bean.getPublishTime());
        info.type = bean.getContentType();
        return info;
    }

    public static ShareInfo getShareInfo(MediaBean bean) {
        // Unlike the news overloads, the summary comes from the description rather than the title.
        ShareInfo info = of(bean.getId(), bean.getTitle(), bean.getDescription(), bean.getUrl(), bean.getCoverImg_s(), bean.getPublishTime());
        info.type = bean.getContentType();
        return info;
    }

    public static ShareInfo getShareInfo(EntryDetailResult bean) {
        // No picture is passed, so sharePic and coverImg stay null, and type stays 0.
        return of(bean.getId(), bean.getTitle(), bean.getTitle(), bean.getUrl(), null, bean.getPublishTime());
    }

    public static ShareInfo getShareInfo(RTFLiveBean bean) {
        // The url comes from the source's share url, and pubTime is null.
        return of(bean.getId(), bean.getTitle(), bean.getTitle(), bean.getShareUrl(), bean.getCoverImg(), null);
    }

    public static ShareInfo getShareInfo(PostData bean) {
        // The summary is the post's content, the publish time is its createtime, and there is no
        // picture.
        return of(bean.getId(), bean.getTitle(), bean.getContent(), bean.getUrl(), null, bean.getCreatetime());
    }

    public static ShareInfo getShareInfo(com.dravator.client.bridge.data.ShareData bean) {
        // The id is null, so a share built here cannot be matched to an item by id; type is 0.
        return of(null, bean.getTitle(), bean.getDesc(), bean.getLink(), bean.getImgUrl(), null);
    }

    /** A poster share of a client page; the page's callback is not kept. */
    public static ShareInfo getShareInfo(com.dravator.client.bridge.data.ShareData bean, com.dravator.client.callback.O2OPostImageCallback callback) {
        // Returns the same result as the one-argument overload.
        return getShareInfo(bean);
    }

    /**
     * Reads the same field as isHideReport.
     */
    public boolean getHideReport() {
        return hideReport;
    }

    public String getMiniIntroduction() {
        return miniIntroduction;
    }

    public void setMiniIntroduction(String miniIntroduction) {
        this.miniIntroduction = miniIntroduction;
    }

    public String getMiniIcon() {
        return miniIcon;
    }

    public void setMiniIcon(String miniIcon) {
        this.miniIcon = miniIcon;
    }
}
