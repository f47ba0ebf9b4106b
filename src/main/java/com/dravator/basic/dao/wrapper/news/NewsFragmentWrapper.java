package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A channel's news list: items, banner, style cards, sub-channels, live programmes. */
public interface NewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleNewsListResult(NewsContentResult result) { }

        default void handleBannerResult(NewsContentResult result) { }

        default void handleStyleCardContents(NewsContentResult result) { }

        default void handleMergeEPGNewsListResult(NewsContentResult result) { }

        default void handleChannelInfo(ChannelInfoResponse response) { }

        default void handleChannelListByCode(ChannelListResult result) { }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) { }

        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleLeaderCardData(LeaderHomeCardBean bean) { }

        /** action: the caller's own tag, handed back; response and rule are null when none is found. */
        default void handleSignInActivity(int action, SignInActivityResponse response, ActivitySignInRuleBean ruleBean) { }

        /** A style card item of the list changed (by its id) and is bound again. */
        default void updateStyleCardData(String id) { }
    }

    interface Presenter extends IBasePresenter {
        void requestNewsData(ChannelBean channel, int pageNum);

        /** refresh: the first load or a pull to refresh, which does not show the cached page first. */
        default void requestNewsData(ChannelBean channel, int pageNum, boolean refresh) {
            requestNewsData(refresh, true, false, channel, pageNum);
        }

        void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, ChannelBean channel, int pageNum);

        void requestNewsData(boolean refresh, boolean saveCache, boolean withBanner, boolean withProperties, ChannelBean channel, int pageNum);

        void requestNewsListResult(NewsContentListParams params);

        void requestChannelInfo(ChannelInfoParams params);

        void requestChannelListByCode(ChannelListParams params);

        void requestStyleCardContents(StyleCardContentsParams params);

        void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params);

        void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestLeaderCardData();

        /** A page of the news carrying any of the labels (codeNames, comma separated). */
        void requestNewsByLabel(LabelNewsParams params);

        /** The sign-in activity of a scene (from) and its rule, for a signed-in user's cloud token. */
        void getSignInActivity(int action, String cloudToken, String from);

        /** Two channel lists shown as one: the first's channels, then the second's. */
        void requestTwoChildChannelList(ChannelListParams first, ChannelListParams second);
    }
}
