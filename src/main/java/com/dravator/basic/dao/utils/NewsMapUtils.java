package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;

/** Builds the property maps handed to AppStatisticUtils for a content item, channel or page. */
public class NewsMapUtils {

    private static HashMap<String, String> map(String id, String title, String url, int contentType,
                                               String channelId, String channelName) {
        HashMap<String, String> map = new HashMap<>();
        put(map, "contentId", id);
        put(map, "title", title);
        put(map, "url", url);
        map.put("contentType", String.valueOf(contentType));
        put(map, "channelId", channelId);
        put(map, "channelName", channelName);
        return map;
    }

    private static void put(HashMap<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    // ---- news items ----
    public static HashMap<String, String> fromNewsItem(NewsItemBean item) {
        if (item == null) {
            return new HashMap<>();
        }
        return map(item.getId(), item.getTitle(), item.getUrl(), item.getContentType(), item.getChannelId(), item.getChannelName());
    }

    public static HashMap<String, String> toStatisticMap(NewsItemBean item) {
        return fromNewsItem(item);
    }

    public static HashMap<String, String> newsItemToMap(NewsItemBean item) {
        return fromNewsItem(item);
    }

    public static HashMap<String, String> buildTrackingMap(NewsItemBean item) {
        return fromNewsItem(item);
    }

    public static HashMap<String, String> fromNews(String channelId, String channelName, NewsItemBean news) {
        HashMap<String, String> map = fromNewsItem(news);
        put(map, "channelId", channelId);
        put(map, "channelName", channelName);
        return map;
    }

    public static HashMap<String, String> buildNewsMap(String channelId, String channelAlias, NewsItemBean news) {
        HashMap<String, String> map = fromNews(channelId, null, news);
        put(map, "channelAlias", channelAlias);
        return map;
    }

    public static HashMap<String, String> fromArticle(NewsArticleBean article) {
        if (article == null) {
            return new HashMap<>();
        }
        return map(article.getId(), article.getTitle(), article.getUrl(), article.getContentType(), article.getChannelId(), article.getChannelName());
    }

    public static HashMap<String, String> articleToMap(NewsArticleBean article) {
        return fromArticle(article);
    }

    public static HashMap<String, String> articleToMap(ArticleDetailResult article) {
        if (article == null) {
            return new HashMap<>();
        }
        return map(article.getId(), article.getTitle(), article.getUrl(), article.getContentType(), article.getChannelId(), article.getChannelName());
    }

    public static HashMap<String, String> toMap(MediaBean media) {
        if (media == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = map(media.getId(), media.getTitle(), media.getUrl(), media.getContentType(), media.getChannelId(), media.getChannelName());
        put(map, "mediaId", media.getMediaId());
        return map;
    }

    public static HashMap<String, String> mediaToMap(MediaBean media) {
        return toMap(media);
    }

    public static HashMap<String, String> fromLiveNews(LiveNewBean bean) {
        if (bean == null) {
            return new HashMap<>();
        }
        return map(bean.getId(), bean.getTitle(), bean.getShareUrl(), 53, bean.getChannelId(), bean.getChannelName());
    }

    // ---- details ----
    public static HashMap<String, String> toMap(EntryDetailResult result) {
        if (result == null) {
            return new HashMap<>();
        }
        return map(result.getId(), result.getTitle(), result.getUrl(), 0, null, null);
    }

    public static HashMap<String, String> toMap(VoteDetailResult result) {
        if (result == null) {
            return new HashMap<>();
        }
        return map(result.getId(), result.getTitle(), null, 0, null, null);
    }

    public static HashMap<String, String> toStatisticMap(SurveyDetailResult result) {
        if (result == null) {
            return new HashMap<>();
        }
        return map(result.getId(), result.getTitle(), null, 0, null, null);
    }

    // ---- pages ----
    public static HashMap<String, String> getPageInfoMap(PageInfoBean pageInfo) {
        if (pageInfo == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = map(pageInfo.getContentId(), pageInfo.getTitle(), pageInfo.getUrl(), pageInfo.getContentType(),
                pageInfo.getChannelId(), pageInfo.getChannelName());
        put(map, "publishTime", pageInfo.getPublishTime());
        return map;
    }

    public static HashMap<String, String> toMap(PageInfoBean pageInfo) {
        return getPageInfoMap(pageInfo);
    }

    public static HashMap<String, String> toStatisticMap(PageInfoBean pageInfo) {
        return getPageInfoMap(pageInfo);
    }

    public static HashMap<String, String> buildParams(PageInfoBean pageInfo) {
        return getPageInfoMap(pageInfo);
    }

    public static HashMap<String, String> fromChannel(ChannelBean channel) {
        if (channel == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = new HashMap<>();
        put(map, "channelId", channel.getId());
        put(map, "channelName", channel.getName());
        return map;
    }

    public static HashMap<String, String> fromService(ServiceBean service) {
        if (service == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = new HashMap<>();
        put(map, "contentId", service.getId());
        put(map, "title", service.getServicename());
        return map;
    }
}
