/*
 * Builds PageInfoBean records for page tracking from the app's content beans and forwards view,
 * duration, exit, change, event, screen and user calls to PageTracker. Each builder copies fields
 * from one bean and sets the source code, and returns an empty bean when its input is null. Before
 * a bean is tracked, its source is set and its title is replaced with the formatted duration. This
 * happens through fillCommonFields, or through the same two steps inline in trackPageExit.
 * trackEvent, trackScreen and resetTracking pass straight through.
 */
package app.filepicker;

import android.text.TextUtils;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.user.UserManager;
import app.ecard.ApiUrls;
import xi.PageTracker;
import xi.UserIdentity;

public class PageInfoUtils {


    /**
     * A null bean still yields a new, empty PageInfoBean, not null. The publish time is the
     * start-time millis formatted as yyyy-MM-dd HH:mm:ss, and the cover is set only when an advert
     * bean is attached.
     */
    public static PageInfoBean toPageInfo(PopDataBean popDataBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (popDataBean != null) {
            pageInfoBean.setContentId(popDataBean.getContentId());
            pageInfoBean.setTitle(popDataBean.getTitle());
            pageInfoBean.setUrl(popDataBean.getOutUrl());
            pageInfoBean.setPublishTime(DateUtils2.formatMillis(popDataBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            pageInfoBean.setContentType(popDataBean.getContentType());
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            if (popDataBean.getAdvertBean() != null) {
                pageInfoBean.setCoverImage(popDataBean.getAdvertBean().getCoverPath());
            }
        }

        return pageInfoBean;
    }

    /**
     * A caller-supplied channel id or name wins, and an empty or null argument falls back to the
     * article's own channel field. For example, channelId "" with an article in channel "12" gives
     * "12".
     */
    public static PageInfoBean fromNewsArticle(String channelId, String channelName, NewsArticleBean newsArticleBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (newsArticleBean != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(channelId) ? newsArticleBean.getChannelId() : channelId);
            pageInfoBean.setChannelName(TextUtils.isEmpty(channelName) ? newsArticleBean.getChannelName() : channelName);
            pageInfoBean.setContentId(newsArticleBean.getId());
            pageInfoBean.setTitle(newsArticleBean.getTitle());
            pageInfoBean.setUrl(newsArticleBean.getUrl());
            pageInfoBean.setPublishTime(newsArticleBean.getPublishTime());
            pageInfoBean.setContentType(newsArticleBean.getContentType());
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            pageInfoBean.setCoverImage(newsArticleBean.getMCoverImg_s());
        }

        return pageInfoBean;
    }

    public static PageInfoBean fromMedia(String channelId, String channelName, MediaBean mediaBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(channelId) ? mediaBean.getChannelId() : channelId);
            pageInfoBean.setChannelName(TextUtils.isEmpty(channelName) ? mediaBean.getChannelName() : channelName);
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setContentType(mediaBean.getContentType());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setPublishTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            pageInfoBean.setCoverImage(mediaBean.getCoverImg_s());
        }

        return pageInfoBean;
    }

    /**
     * Unlike the other builders, channelName is used as given, with no fallback to the topic. The
     * content type is fixed at 6 instead of being read from the bean.
     */
    public static PageInfoBean fromNewsTopic(String channelId, String channelName, NewsTopicBean topicBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topicBean != null) {
            pageInfoBean.setChannelId(TextUtils.isEmpty(channelId) ? topicBean.getChannelId() : channelId);
            pageInfoBean.setChannelName(channelName);
            pageInfoBean.setContentId(topicBean.getId());
            pageInfoBean.setContentType(6);
            pageInfoBean.setTitle(topicBean.getTitle());
            pageInfoBean.setUrl(topicBean.getUrl());
            pageInfoBean.setPublishTime(topicBean.getPublishTime());
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            pageInfoBean.setCoverImage(topicBean.getMCoverImg_s());
        }
        return pageInfoBean;
    }

    /**
     * Overwrites whatever title the bean had with NumberFormatUtils.format(getDuration()). A null
     * bean is left alone, and the callers still pass it on to PageTracker.
     */
    public static void fillCommonFields(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            pageInfoBean.setTitle(NumberFormatUtils.format(pageInfoBean.getDuration()));
        }
    }

    public static void trackPageView(PageInfoBean pageInfoBean) {
        fillCommonFields(pageInfoBean);
        PageTracker.trackPageView(pageInfoBean);
    }

    public static void trackPageViewWithFlag(boolean shouldSendSelfTime, PageInfoBean pageInfoBean) {
        fillCommonFields(pageInfoBean);
        PageTracker.trackPageViewWithFlag(shouldSendSelfTime, pageInfoBean);
    }

    public static void onPageEvent(PageInfoBean pageInfoBean) {

    }

    public static void resetTracking() {
        PageTracker.resetTracking();
    }

    /**
     * Measures the gap between endTime and now in seconds and sends its absolute value. So an
     * endTime 1500 ms before now and one 1500 ms after now both report 1.5.
     */
    public static void trackDuration(PageInfoBean pageInfoBean, double duration, long endTime) {
        fillCommonFields(pageInfoBean);
        long diff = endTime - System.currentTimeMillis();
        double diffSeconds = diff * 1.0 / 1000;
        PageTracker.trackDuration(pageInfoBean, duration, Math.abs(diffSeconds));
    }


    /**
     * Sets the same fields as fillCommonFields, but a bean whose status is 0 is not reported at
     * all. A null bean skips that check and reaches PageTracker as null.
     */
    public static void trackPageExit(PageInfoBean pageInfoBean) {
        if (pageInfoBean != null) {
            pageInfoBean.setSource(ApiUrls.SOURCE_CODE);
            pageInfoBean.setTitle(NumberFormatUtils.format(pageInfoBean.getDuration()));
            if (pageInfoBean.getStatus() == 0) {
                return;
            }
        }
        PageTracker.trackPageExit(pageInfoBean);
    }

    /**
     * Only the first bean gets its source and title set; the second is passed on unchanged.
     */
    public static void trackPageChange(PageInfoBean pageInfoBean, PageInfoBean pageInfoBean1) {
        fillCommonFields(pageInfoBean);
        PageTracker.trackPageChange(pageInfoBean, pageInfoBean1);
    }

    public static void trackEvent(boolean sendNow, int realType, String realContent) {
        PageTracker.trackEvent(sendNow, realType, realContent);
    }

    public static void trackScreen(String screenName) {
        PageTracker.trackScreen(screenName);
    }


    /**
     * Registers the user id with UserIdentity before sending the profile to PageTracker. Nothing
     * happens when no user info is held.
     */
    public static void trackUserInfo() {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            UserIdentity.setUserId(userInfo.getId());
            PageTracker.trackUserInfo(userInfo.getId(), userInfo.getUsername(),
                    userInfo.getPhone(), userInfo.getSex());
        }
    }

}
