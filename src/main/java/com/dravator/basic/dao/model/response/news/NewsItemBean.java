/*
 * One entry of a news list that can hold any kind of content. The int contentType picks the kind,
 * and a nested bean per kind (article, live, topic, media, advert, service, mini program, program
 * and others) carries that kind's details. Helper methods turn contentType into kind tests and a
 * list item type, choose the long or the plain title, look up a per-channel cover image and tell
 * whether the content comes from another site. The same object also serves as a carousel slide
 * through CarouselData, and it is written to a Parcel as one Gson JSON string and read back from
 * it.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewsItemBean extends CarouselData implements Parcelable, Serializable, MultiItemEntity {
    private AdvertBean advertBean;
    private NewsArticleBean articleBean;
    private String carouselColor;
    private String carouselImgUrl;
    private String carouselPicRatio;
    private String channelId;
    private String channelName;
    private int commentCount;
    private String contentId;
    /**
     * Content kind code; the methods below read 1 as article, 4 as video, 6 as topic, 7 as live,
     * and 11, 13, 14 and 17 as subscribe media.
     */
    private int contentType;
    /**
     * Compared with siteId by fromSameOriginalSite; when it is null or empty the item counts as
     * coming from its own site.
     */
    private String detailSiteId;
    private int eedsBox;
    private String id;
    private int isTop;
    private NewsLiveBean liveBean;
    /**
     * Read directly by getLongTitle, and preferred over title by getTitle(true) only when it is
     * non-empty.
     */
    private String longTitle;
    private String shortTitle;
    private String MCarouselImg_s;
    private String MCoverImg_s;
    private int MListpattern;
    private MediaBean mediaBean;
    private int mediaDetailPraiseCount;
    private String mediaId;
    private MiniProgramBean miniProgramBean;
    private LiveNewBean newLiveBean;
    private int payAmount;
    private String playUrl;
    private int praiseCount;
    private String publishTime;
    private RadioTelevisionBean radioTelevisionBean;
    private long readTime;
    private ServiceBean serviceBean;
    private int signType;
    private String siteId;
    private String sourceName;
    private StyleCardBean styleCardBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private String summary;
    private String tally;
    private String title;
    private NewsTopicBean topicBean;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private UarDataBean uarDataBean;
    private String url;
    private int visitCount;
    private boolean activity;
    private boolean activityArticle;
    private boolean advert;
    private boolean check;
    private boolean comment;
    private boolean fixed;
    private boolean NRR;
    private boolean newLiveLink;
    private boolean recommend;
    private boolean select;
    private boolean shield;
    private int eerdsBx;
    private int isChild;
    private List<LeaderBean> leaderCardBeans;
    private int listpattern;
    private OtherSiteResult otherSiteResult;
    private int state;
    private String topicChildID;
    private String txt;
    /**
     * Cover image per channel key; read only through getChannelCoverImg, which also copes with
     * this map being null.
     */
    private Map<String,String> channelCoverImgs;
    /**
     * Int praise flag of the item itself, separate from the flag inside mediaBean that
     * mediaNewsIsPraise reads.
     */
    private int isPraise;

    /** A bare item to open by id: its article, live and topic parts are there, empty, for the opener to fill. */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
        // Because these three parts are created here, a caller can set fields on them right after
        // construction without a null check; the no-argument constructor below leaves all of them
        // null.
        this.articleBean = new NewsArticleBean();
        this.liveBean = new NewsLiveBean();
        this.topicBean = new NewsTopicBean();
    }

    public NewsItemBean() {
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public String getCarouselPicRatio() {
        return carouselPicRatio;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    public int getEedsBox() {
        return eedsBox;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getMCarouselImg_s() {
        return MCarouselImg_s;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public void setMCoverImg_s(String MCoverImg_s) {
        this.MCoverImg_s = MCoverImg_s;
    }

    public int getMListpattern() {
        return MListpattern;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public int getMediaDetailPraiseCount() {
        return mediaDetailPraiseCount;
    }

    public String getMediaId() {
        return mediaId;
    }

    public MiniProgramBean getMiniProgramBean() {
        return miniProgramBean;
    }

    public void setMiniProgramBean(MiniProgramBean miniProgramBean) {
        this.miniProgramBean = miniProgramBean;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public void setNewLiveBean(LiveNewBean newLiveBean) {
        this.newLiveBean = newLiveBean;
    }

    public int getPayAmount() {
        return payAmount;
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

    public String getPublishTime() {
        return publishTime;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public String getSummary() {
        return summary;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public boolean isActivity() {
        return activity;
    }

    public boolean isActivityArticle() {
        return activityArticle;
    }

    public boolean isAdvert() {
        return advert;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isNRR() {
        return NRR;
    }

    public boolean isNewLiveLink() {
        return newLiveLink;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShield() {
        return shield;
    }

    public void setEerdsBx(int eerdsBx) {
        this.eerdsBx = eerdsBx;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public List<LeaderBean> getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public void setLeaderCardBeans(List<LeaderBean> leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    /** Voice playback state of the item: 1 playing, 2 stopped, 3 paused. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * Media (subscribe) content: the types whose own bean is a MediaBean (11, 13 pai-pai, 14, 17).
     */
    public static boolean isSubscribe(int contentType) {
        return contentType == 11 || contentType == 13 || contentType == 14 || contentType == 17;
    }

    public boolean isSubscribe() {
        // Passes this item's contentType to the static test, so an item with contentType 13
        // answers true and one with 1 answers false.
        return isSubscribe(contentType);
    }

    public boolean isArticle() {
        return contentType == 1;
    }

    public boolean isVideo() {
        return contentType == 4;
    }

    /** The list item type of a multi-type list: 4 for a video, 1 for anything else. */
    @Override
    public int getItemType() {
        // Only video gets its own type, so articles, topics, live and subscribe items all share
        // type 1; for example contentType 7 returns 1.
        return isVideo() ? 4 : 1;
    }

    public boolean isTopic() {
        return contentType == 6;
    }

    public boolean isLive() {
        return contentType == 7;
    }

    /**
     * True when the content was published by this item's own site (no other original site given).
     */
    public boolean fromSameOriginalSite() {
        // Worked cases: detailSiteId null or empty gives true whatever siteId is; "a" against
        // siteId "a" gives true; "a" against "b" gives false.
        return TextUtils.isEmpty(detailSiteId) || TextUtils.equals(detailSiteId, siteId);
    }

    public boolean mediaNewsIsPraise() {
        // Reads the media part rather than this item's own isPraise field; with no media bean it
        // is false, and only the value 1 counts as praised.
        return mediaBean != null && mediaBean.getIsPraise() == 1;
    }

    /**
     * The long title when asked for and present, else the title.
     */
    public String getTitle(boolean preferLongTitle) {
        // Worked cases: getTitle(true) with an empty longTitle returns title; getTitle(false)
        // returns title even when a long title exists.
        return preferLongTitle && !TextUtils.isEmpty(longTitle) ? longTitle : title;
    }

    /**
     * The cover image set for the given channel, or "" when the channel has none.
     */
    public String getChannelCoverImg(String channelKey) {
        // A null map, a missing key and a key mapped to null all end as "", so callers can test
        // the result with isEmpty and never get null.
        String img = channelCoverImgs == null ? null : channelCoverImgs.get(channelKey);
        return img == null ? "" : img;
    }

    @Override
    public String getCarouselTitle() {
        // When the title inherited from CarouselData is null or empty, the item's own title is
        // used, so a slide built from a news item still shows its headline.
        String carouselTitle = super.getCarouselTitle();
        return TextUtils.isEmpty(carouselTitle) ? title : carouselTitle;
    }

    @Override
    public boolean isVideoNews() {
        // Answers the carousel's video question from contentType alone, so it is true only for
        // contentType 4.
        return isVideo();
    }

    public int isPraise() {
        // Returns the stored int unchanged; any value other than 1 is passed through as is.
        return isPraise;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole item, nested beans and the fields inherited from CarouselData included, goes
        // out as one JSON string; flags are ignored and a new Gson is made on each call.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * The Parcelable framework looks this up as a public static field named CREATOR, so it must
     * keep that name.
     */
    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel in) {
            // Reads back the single string written by writeToParcel; Gson builds the item through
            // the no-argument constructor, so parts missing from the JSON come back null rather
            // than empty.
            return new Gson().fromJson(in.readString(), NewsItemBean.class);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };
}
