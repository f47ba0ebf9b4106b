package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.main.SGYMainFragmentWrapper;

import java.util.HashMap;

import api.ConfigApiService;
import api.NewsApiService;
import io.reactivex.Observable;

/** A home page of banners, service channels and news blocks, each section from its channel code. */
public class SGYMainFragmentPresenter extends BasePresenter<SGYMainFragmentWrapper.View> implements SGYMainFragmentWrapper.Presenter {

    private static final String CAROUSEL_URL = "https://view.news.example/json/carousel/%s.carouseljson";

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

        public HomeMergeData(NewsContentResult headBanner, NewsContentResult hotNews, ChannelListResult serviceChannels,
                             ServiceBeanResult commonServices, NewsContentResult bottomBanner) {
            this.headBanner = headBanner;
            this.hotNews = hotNews;
            this.serviceChannels = serviceChannels;
            this.commonServices = commonServices;
            this.bottomBanner = bottomBanner;
        }
    }

    private Observable<ChannelListResult> channels(String code) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        params.setUseCache(true);
        return ChannelApi.getChannelList(context, params).onErrorReturnItem(new ChannelListResult());
    }

    private Observable<NewsContentResult> carousel(String code) {
        if (TextUtils.isEmpty(code)) {
            return Observable.just(new NewsContentResult());
        }
        return api(NewsApiService.class).getJson(String.format(CAROUSEL_URL, code))
                .map(NewsItemParser::parseNewsContent).onErrorReturnItem(new NewsContentResult());
    }

    private Observable<NewsContentResult> news(String code) {
        ChannelBean channel = new ChannelBean();
        channel.setAlias(code);
        return RequestNewsListResultLogic.request(channel, 1).onErrorReturnItem(new NewsContentResult());
    }

    @Override
    public void requestSGYHomeData(String bannerCode, String hotNewsCode, String channelCenterCode, String advertisingCode) {
        request(Observable.zip(carousel(bannerCode), news(hotNewsCode), channels(channelCenterCode),
                        api(ConfigApiService.class).getCommonServices(new HashMap<>()).onErrorReturnItem(new ServiceBeanResult()),
                        carousel(advertisingCode), HomeMergeData::new),
                r -> view.handleHomeResult(r), "requestSGYHomeData");
    }

    @Override
    public void requestNewsAndChannelData() {
        request(api(NewsApiService.class).getSixShuang(new HashMap<>()), r -> view.handleSixShuangRequest(r), "requestSixShuang");
        request(channels("sgy_home_political"), r -> view.handlePoliticalRequest(r), "requestPolitical");
        request(ChannelApi.getChannelByCode("sgy_home_15q"), r -> view.handle15qNewsRequest(r), "request15qNews");
        request(news("sgy_home_24hours"), r -> view.handle24HoursNewsRequest(r), "request24HoursNews");
        request(news("sgy_home_xwm_news"), r -> view.handleXWMNewsRequest(r), "requestXWMNews");
        request(channels("sgy_home_xwm"), r -> view.handleXWMRequest(r), "requestXWM");
        request(channels("sgy_home_wzbk"), r -> view.handleWZBKRequest(r), "requestWZBK");
    }
}
