/*
 * Fetches the data of a home screen and hands each result to the view. requestSGYHomeData combines
 * five requests with Observable.zip into one HomeMergeData, so the view's handleHomeResult runs
 * once, only after every source has emitted. requestNewsAndChannelData instead starts seven
 * separate requests, each reporting to its own view handler. The carousel, news and channels
 * helpers come from MainNewsFragmentPresenter, and every request here goes through the inherited
 * request method with a tag string.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.main.SGYMainFragmentWrapper;

import java.util.HashMap;

import api.ConfigApiService;
import api.NewsApiService;
import io.reactivex.Observable;

import static com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter.carousel;
import static com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter.channels;
import static com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter.news;

/** A home page of banners, service channels and news blocks, each section from its channel code. */
public class SGYMainFragmentPresenter extends BasePresenter<SGYMainFragmentWrapper.View> implements SGYMainFragmentWrapper.Presenter {

    public SGYMainFragmentPresenter(Context context, SGYMainFragmentWrapper.View view) {
        super(context, view);
    }

    /** The sections of requestSGYHomeData. */
    public static class HomeMergeData {
        public final NewsContentResult headBanner;
        public final NewsContentResult hotNews;
        public final ChannelListResult serviceChannels;
        public final ServiceBeanResult commonServices;
        public final NewsContentResult bottomBanner;

        /**
         * The parameter order must match the source order in the zip below, because zip passes
         * each source's item by position. Swapping two sources of the same type, such as the two
         * carousels, would still compile but would swap the head and bottom banners.
         */
        public HomeMergeData(NewsContentResult headBanner, NewsContentResult hotNews, ChannelListResult serviceChannels,
                             ServiceBeanResult commonServices, NewsContentResult bottomBanner) {
            this.headBanner = headBanner;
            this.hotNews = hotNews;
            this.serviceChannels = serviceChannels;
            this.commonServices = commonServices;
            this.bottomBanner = bottomBanner;
        }
    }

    @Override
    public void requestSGYHomeData(String bannerCode, String hotNewsCode, String channelCenterCode, String advertisingCode) {
        // zip waits for one item from every one of the five sources and errors as soon as any
        // source errors. Only the common-services call gets a fallback here, so its failure yields
        // an empty ServiceBeanResult instead of losing the whole home page.
        request(Observable.zip(carousel(bannerCode), news(hotNewsCode), channels(context, channelCenterCode),
                        api(ConfigApiService.class).getCommonServices(new HashMap<>()).onErrorReturnItem(new ServiceBeanResult()),
                        carousel(advertisingCode), HomeMergeData::new),
                r -> view.handleHomeResult(r), "requestSGYHomeData");
    }

    @Override
    public void requestNewsAndChannelData() {
        // These seven calls are not combined, so each view handler depends only on its own call.
        // The 15q channel is fetched through ChannelApi.getChannelByCode rather than through the
        // channels helper used for the other channel codes.
        request(api(NewsApiService.class).getSixShuang(new HashMap<>()), r -> view.handleSixShuangRequest(r), "requestSixShuang");
        request(channels(context, "sgy_home_political"), r -> view.handlePoliticalRequest(r), "requestPolitical");
        request(ChannelApi.getChannelByCode("sgy_home_15q"), r -> view.handle15qNewsRequest(r), "request15qNews");
        request(news("sgy_home_24hours"), r -> view.handle24HoursNewsRequest(r), "request24HoursNews");
        request(news("sgy_home_xwm_news"), r -> view.handleXWMNewsRequest(r), "requestXWMNews");
        request(channels(context, "sgy_home_xwm"), r -> view.handleXWMRequest(r), "requestXWM");
        request(channels(context, "sgy_home_wzbk"), r -> view.handleWZBKRequest(r), "requestWZBK");
    }
}
