/*
 * Builds the address of a channel's JSON list page, loads it through the news API and parses the
 * reply into a NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsItemParser;

import api.NewsApiService;
import io.reactivex.Observable;

/**
 * Loads a page of a channel's news list, the channel's list.json (page n > 1: list_n.json). Its
 * class name tags the request's failures.
 */
public class RequestNewsListResultLogic {

    private static final String LIST_URL = "https://view.news.example/json/channel/%s/list.json";

    public static String listUrl(ChannelBean channel, int pageNum) {
        // A non-empty jsonPath wins; otherwise the channel alias fills the template.
        String url = !TextUtils.isEmpty(channel.getJsonPath()) ? channel.getJsonPath()
                : String.format(LIST_URL, channel.getAlias());
        // Page 1 or lower keeps the base address. Any higher page turns every list.json into
        // list_n.json, so alias abc with page 3 gives list_3.json under channel abc. A jsonPath
        // without list.json is returned unchanged for every page.
        return pageNum > 1 ? url.replace("list.json", "list_" + pageNum + ".json") : url;
    }

    public static Observable<NewsContentResult> request(ChannelBean channel, int pageNum) {
        return RetrofitManager.getInstance().create(NewsApiService.class)
                .getChannelNewsList(listUrl(channel, pageNum))
                .map(NewsItemParser::parseNewsContent);
    }
}
