/*
 * Builds home and service pages from several sections fetched at once and combined with
 * Observable.zip. The static helpers channels, carousel and news each give one section and turn an
 * empty code or a failure into an empty result, so one missing section never fails the page;
 * frequentServices does the same for the user's services. merge packs named sections into
 * SGYHomeMergeData through Gson, while requestHomeData packs its three into MergeData.
 * requestSGYHomeData answers in two steps: the top sections first, then the rest handed over as an
 * observable for the view to run.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import api.ConfigApiService;
import api.NewsApiService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home pages built from channel sections. A section with an empty code is not requested and comes
 * back empty.
 */
public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    /**
     * The section code fills %s to give that section's carousel JSON address.
     */
    private static final String CAROUSEL_URL = "https://view.news.example/json/carousel/%s.carouseljson";

    private final Gson gson = new Gson();

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context, view);
    }

    /** The sections of requestHomeData. */
    public static class MergeData {
        private final NewsContentResult banner;
        private final ChannelListResult headerChannels;
        private final ChannelListResult carouselChannels;

        public MergeData(NewsContentResult banner, ChannelListResult headerChannels, ChannelListResult carouselChannels) {
            this.banner = banner;
            this.headerChannels = headerChannels;
            this.carouselChannels = carouselChannels;
        }

        public NewsContentResult banner() {
            return banner;
        }

        public ChannelListResult headerChannels() {
            return headerChannels;
        }

        public ChannelListResult carouselChannels() {
            return carouselChannels;
        }
    }

    /**
     * A section's channels (cached ones when there); an empty code or a failure gives none. These
     * section requests serve SGYMainFragmentPresenter too.
     */
    static Observable<ChannelListResult> channels(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return Observable.just(new ChannelListResult());
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        params.setUseCache(true);
        return ChannelApi.getChannelList(context, params).onErrorReturnItem(new ChannelListResult());
    }

    static Observable<NewsContentResult> carousel(String code) {
        if (TextUtils.isEmpty(code)) {
            return Observable.just(new NewsContentResult());
        }
        // The carousel is read as plain JSON from the built address rather than through a
        // dedicated API method, then parsed like any news content.
        return RetrofitManager.getInstance().create(NewsApiService.class).getJson(String.format(CAROUSEL_URL, code))
                .map(NewsItemParser::parseNewsContent).onErrorReturnItem(new NewsContentResult());
    }

    static Observable<NewsContentResult> news(String code) {
        if (TextUtils.isEmpty(code)) {
            return Observable.just(new NewsContentResult());
        }
        // The section code goes in as the channel's alias, and page 1 is always requested.
        ChannelBean channel = new ChannelBean();
        channel.setAlias(code);
        return RequestNewsListResultLogic.request(channel, 1).onErrorReturnItem(new NewsContentResult());
    }

    private Observable<MiniProgramBeanResult> frequentServices() {
        return api(ConfigApiService.class).getUserFrequentServices(new HashMap<>()).onErrorReturnItem(new MiniProgramBeanResult());
    }

    /**
     * Pairs each name with the section at the same index, turns the section into a JSON tree, and
     * reads the whole object back as SGYHomeMergeData. The names must therefore match the fields
     * Gson fills there; for example, "bannerResult" carries the carousel answer. sections must
     * hold at least as many entries as names.
     */
    private SGYHomeMergeData merge(String[] names, Object... sections) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            json.add(names[i], gson.toJsonTree(sections[i]));
        }
        return gson.fromJson(json, SGYHomeMergeData.class);
    }

    @Override
    public void requestSGYHomeData(String topServiceCode, String channelCenterCode, String bannerCode, String mhwyCode,
                                   String zjbsCode, String hdzqTopNewsCode, String hdzqCode, String dspCode) {
        // These five sections are only described here. The zipped observable is cold, so nothing
        // is requested until the view subscribes to others, which then runs on the io scheduler.
        Observable<SGYHomeMergeData> others = Observable.zip(channels(context, mhwyCode), channels(context, zjbsCode), news(hdzqTopNewsCode),
                news(hdzqCode), news(dspCode), (mhwy, zjbs, hdzqTop, hdzq, dsp) -> merge(new String[]{"mhwyChannelResult",
                        "zjbsChannelResult", "hdzqTopNewsListResult", "hdzqNewsListResult", "dspNewsListResult"},
                mhwy, zjbs, hdzqTop, hdzq, dsp));
        // The first zip waits for all four sections. Each of the four replaces its failure with an
        // empty result, so the callback still runs, with empty parts.
        request(Observable.zip(channels(context, topServiceCode), channels(context, channelCenterCode), frequentServices(), carousel(bannerCode),
                        (top, center, frequent, banner) -> merge(new String[]{"topServiceResult", "channelListResult",
                                "frequentServiceResult", "bannerResult"}, top, center, frequent, banner)),
                first -> view.handleSGYHomeResult(first, others.subscribeOn(Schedulers.io())), "requestSGYHomeData");
    }

    @Override
    public void requestJXXWUserFrequentService() {
        // Unlike frequentServices, this call keeps its errors, so a failure reaches request
        // instead of becoming an empty result.
        request(api(ConfigApiService.class).getUserFrequentServices(new HashMap<>()),
                r -> view.handleSGYUserFrequentServiceResult(r), "requestJXXWUserFrequentService");
    }

    @Override
    public void requestSGYServiceData(String channelCenterCode, String bannerCode) {
        // The zip sources must match the names in order: frequent services land under
        // "commonServiceResult" here but under "frequentServiceResult" in requestSGYHomeData.
        request(Observable.zip(frequentServices(), channels(context, channelCenterCode), carousel(bannerCode),
                        (mine, center, banner) -> merge(new String[]{"commonServiceResult", "channelListResult", "bannerResult"},
                                mine, center, banner)),
                r -> view.handleSGYServiceResult(r), "requestSGYServiceData");
    }

    @Override
    public void requestHomeData(String bannerCode, String headerChannelsCode, String carouselChannelsCode) {
        // MergeData::new takes the zip results in source order, so carousel, header channels and
        // carousel channels must stay in the constructor's order.
        request(Observable.zip(carousel(bannerCode), channels(context, headerChannelsCode), channels(context, carouselChannelsCode), MergeData::new),
                r -> view.handleHomeResult(r), "requestHomeData");
    }
}
