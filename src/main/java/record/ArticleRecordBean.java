/*
 * Holds one recorded content item as plain mutable fields, each with a getter and setter, and
 * carries no logic of its own. Every String field stays null until it is set. It is Serializable
 * without a declared serialVersionUID, so its serialized form follows the class shape: adding,
 * removing or renaming a field changes the default version and stops older serialized copies from
 * reading back.
 */
package record;

import java.io.Serializable;

/**
 * One content the user read, praised or collected, as the analytics records it.
 */
public class ArticleRecordBean implements Serializable {
    private String id;
    private String contentId;
    private String title;
    private String url;
    private String publishTime;
    private String channelId;
    private String columnId;
    private String siteId;
    private String coverImg;
    private String pageId;
    private String pageName;
    /**
     * pageType is a primitive int, so an unset value reads as 0 rather than null, and callers
     * can't tell it apart from an explicit 0.
     */
    private int pageType;
    private String pageTitle;
    private String pageUrl;
    private String channelName;
    private String source;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPublishTime() { return publishTime; }
    public void setPublishTime(String publishTime) { this.publishTime = publishTime; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getColumnId() { return columnId; }
    public void setColumnId(String columnId) { this.columnId = columnId; }
    public String getSiteId() { return siteId; }
    public void setSiteId(String siteId) { this.siteId = siteId; }
    public String getCoverImg() { return coverImg; }
    public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
    /**
     * Writes the same coverImg field as setCoverImg, so whichever of the two setters runs last
     * wins, and the value reads back only through getCoverImg.
     */
    public void setCoverImage(String coverImage) { this.coverImg = coverImage; }
    public String getPageId() { return pageId; }
    public void setPageId(String pageId) { this.pageId = pageId; }
    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public int getPageType() { return pageType; }
    public void setPageType(int pageType) { this.pageType = pageType; }
    public String getPageTitle() { return pageTitle; }
    public void setPageTitle(String pageTitle) { this.pageTitle = pageTitle; }
    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public String getChannelName() { return channelName; }
    public void setChannelName(String channelName) { this.channelName = channelName; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
