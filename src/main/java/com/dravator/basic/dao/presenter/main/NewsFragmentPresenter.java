/*
 * Serves a channel's news list screen, where most answers, whatever their source, end in
 * handleNewsListResult. The main path, the five-argument requestNewsData, may first show page 1
 * from LocalDataManager and starts a separate carousel request. It then fetches the page through
 * RequestNewsListResultLogic and saves page 1 before showing it. Other methods fetch style cards,
 * sub-channels, channel info, label news, liked videos and the leaders card, several through
 * NewsItemParser.parseNewsContent. getSignInActivity chains a rule lookup with a second request
 * that runs only when a rule is found.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;

import android.content.Context;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;

import java.util.HashMap;

import io.reactivex.Observable;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.SignInRuleUtils;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import api.ConfigApiService;
import api.NewsApiService;

/**
 * Loads a channel's news list page by page (page 1 is kept on the device and shown first when
 * asked), its carousel, style cards, sub-channels and info.
 */
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    /**
     * One Gson shared by all instances, used only to convert the leader list answer.
     */
    private static final Gson GSON = new Gson();

    /**
     * Filled with the channel's alias to give its carousel JSON address.
     */
    private static final String CAROUSEL_URL = "https://view.news.example/json/carousel/%s.carouseljson";
    private static final String SIGN_INFO_URL = "https://signapi.example/signapi/sign/getSimpleInfoById";

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
    }

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    /** True when the page has no pinned item, so the pinned header keeps what it shows. */
    public boolean isNoStickyNews(NewsContentResult result) {
        if (result == null || result.getList() == null) {
            return true;
        }
        for (NewsItemBean item : result.getList()) {
            // Any isTop value of 1 or more counts as pinned. For example, items with isTop 0, 0
            // and 2 give false, and an empty list gives true.
            if (item.getIsTop() >= 1) {
                return false;
            }
        }
        return true;
    }

    /** A channel page as the news list asks it: page 1 with the channel's carousel. */
    @Override
    public void requestNewsData(ChannelBean channel, int pageNum) {
        // Passes refresh false, saveCache true and withBanner true, so page 1 shows cached content
        // first and also loads the carousel.
        requestNewsData(false, true, true, channel, pageNum);
    }

    /**
     * refresh: a pull to refresh (nothing cached is shown first); saveCache: page 1 is kept on the
     * device, and shown before the answer on a first load; withBanner: page 1 also loads the
     * channel's carousel.
     */
    @Override
    public void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, ChannelBean channel, int pageNum) {
        // With no channel, nothing is requested and the view gets no answer.
        if (channel == null) {
            return;
        }
        // One LocalDataManager serves both the cache read here and the save in the callback below.
        LocalDataManager local = new LocalDataManager(context);
        // The cached page is shown at once, before any network answer. A refresh skips it, so a
        // pull shows only the fetched page.
        if (saveCache && pageNum == 1 && !refresh) {
            NewsContentResult cached = local.getNewsContent(channel.getId());
            // Nothing is shown when no page 1 was saved for this channel id or the view is null.
            if (cached != null && view != null) {
                view.handleNewsListResult(cached);
            }
        }
        // The carousel request runs beside the list request, not after it, and answers in its own
        // handler. It is keyed by the channel's alias, while the cache is keyed by id.
        if (withBanner && pageNum == 1) {
            request(api(NewsApiService.class).getJson(String.format(CAROUSEL_URL, channel.getAlias()))
                    .map(NewsItemParser::parseNewsContent), r -> view.handleBannerResult(r), "requestBanner");
        }
        request(RequestNewsListResultLogic.request(channel, pageNum), result -> {
            // A refresh still saves page 1, so the next first load shows the refreshed page.
            if (saveCache && pageNum == 1) {
                local.saveNewsContent(channel.getId(), result);
            }
            // On a first load with a cache, the view gets page 1 twice: cached, then fresh.
            view.handleNewsListResult(result);
        }, RequestNewsListResultLogic.class.getName());
    }

    @Override
    public void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, boolean withProperties, ChannelBean channel, int pageNum) {
        requestNewsData(refresh, saveCache, withBanner, channel, pageNum);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        request(RequestNewsListLogic.request(params), r -> view.handleNewsListResult(r), RequestNewsListResultLogic.class.getName());
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(RequestChannelInfoLogic.request(params), r -> view.handleChannelInfo(r), RequestChannelInfoLogic.class.getName());
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        request(ChannelApi.getChannelList(context, params), r -> view.handleChannelListByCode(r), "requestChannelListByCode");
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(api(NewsApiService.class).getStyleCardContents(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleStyleCardContents(r), "requestStyleCardContents");
    }

    @Override
    public void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params) {
        request(GetChannelAllContentsLogic.request(params), r -> view.handleNewsListResult(r), GetChannelAllContentsLogic.class.getName());
    }

    @Override
    public void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize) {
        request(RequestNewsListResultLogic.request(channel, pageNum), r -> view.handleNewsListResult(r), RequestNewsListResultLogic.class.getName());
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        // Liked videos are parsed into the same news content shape and shown as the news list.
        request(api(NewsApiService.class).getAlreadyPraiseVideos(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleNewsListResult(r), RequestNewsListResultLogic.class.getName());
    }

    /** The leaders card of the first channel: the leaders list, shown at the list's top. */
    @Override
    public void requestLeaderCardData() {
        // The leader list answer is written to JSON and read back as LeaderHomeCardBean,
        // converting between the two types by field names. No paging parameters are sent.
        request(api(NewsApiService.class).getLeaderList(new HashMap<>())
                        .map(r -> GSON.fromJson(GSON.toJson(r), LeaderHomeCardBean.class)),
                r -> view.handleLeaderCardData(r), "requestLeaderCardData");
    }

    @Override
    public void getSignInActivity(int action, String cloudToken, String from) {
        SignInRuleUtils.loadShareRule(context, from, from, (response, rule) -> {
            // With no rule, the first answer goes to the view as is, with a null rule. When the
            // view is null, neither branch runs.
            if (view != null && rule == null) {
                view.handleSignInActivity(action, response, null);
            } else if (view != null) {
                // the rule's info asked again with the user's cloud token, for the days they signed
                request(api(ConfigApiService.class).getSignInActivityInfo(SIGN_INFO_URL, cloudToken, from, rule.getId()),
                        r -> view.handleSignInActivity(action, r, rule), "getSignInActivity");
            }
        });
    }

    @Override
    public void requestTwoChildChannelList(ChannelListParams first, ChannelListParams second) {
        // zip waits for both lists and fails if either request fails.
        request(Observable.zip(ChannelApi.getChannelList(context, first), ChannelApi.getChannelList(context, second),
                (a, b) -> {
                    // When the first has no list, the second is returned as is. Otherwise the
                    // second's items are appended to the first's list in place; for example, 3 and
                    // 2 channels give one result of 5, with the first code's channels first.
                    if (a.getList() == null) {
                        return b;
                    }
                    if (b.getList() != null) {
                        a.getList().addAll(b.getList());
                    }
                    return a;
                }), r -> view.handleChannelListByCode(r), "requestTwoChildChannelList");
    }

    @Override
    public void requestNewsByLabel(LabelNewsParams params) {
        request(api(NewsApiService.class).getNewsByLabel(toMap(params)).map(NewsItemParser::parseNewsContent),
                r -> view.handleNewsListResult(r), "requestNewsByLabel");
    }
}
