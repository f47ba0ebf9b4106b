/*
 * Defines the contract for a short-video feed screen. The Presenter fetches a news detail or a
 * media detail and posts praise for news items or media items. The View's fifteen callbacks are
 * all empty defaults and also cover lists, banners, bound data, other-site info, follow and
 * collect results.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Short-video feed: details, media, praise, collect and follow of its items. */
public interface NewsShortVideoFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleNewsListResult(NewsContentResult result) { }

        default void handleBannerResult(NewsContentResult result) { }

        default void handleNewsDetailResult(NewsDetailResult result) { }

        default void handleMediaDetail(MediaBean result) { }

        default void handleShortVideoBindDataResult(ShortVideoBindDataResult result) { }

        /**
         * The otherSite string is passed beside the result, so the view knows which site the info
         * belongs to.
         */
        default void handleOtherSiteInfo(OtherSiteResult result, String otherSite) { }

        default void handleFollowMedia(CommonResponse result, FollowMediaParams params) { }

        /**
         * The news praise callbacks also take the request params, while the media praise callbacks
         * below take only the NewsPraiseBean with no identifier.
         */
        default void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams param) { }

        default void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams param) { }

        default void handleMediaAddPraise(NewsPraiseBean result) { }

        default void handleMediaDelPraise(NewsPraiseBean result) { }

        /**
         * Takes the contentIds string beside the result to say which items it concerns;
         * handleCancelCollect takes the same pair.
         */
        default void handleAddCollect(NewsCollectBean result, String contentIds) { }

        default void handleCancelCollect(NewsCollectBean result, String contentIds) { }

        default void handleMediaAddCollect(CommonResponse result, String id) { }

        default void handleMediaDelCollect(CommonResponse result, String id) { }
    }

    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * Media praise uses AddPraiseParams from the subscribe package, not the
         * NewsAddPraiseParams that addPraise uses.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);
    }
}
