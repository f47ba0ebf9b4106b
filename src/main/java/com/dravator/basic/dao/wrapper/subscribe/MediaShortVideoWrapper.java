/*
 * Contract for a vertical short-video player over media content and shot videos. The Presenter
 * loads details, bound video data, site info and list pages from three sources, and it toggles
 * follow, praise and collect. It also deletes and publishes shot videos. All View callbacks have
 * empty defaults, so a player overrides only the results it reacts to. Praise and collect each
 * come in two parallel forms, a news form and a media form, with different params types, so the
 * caller must pick the pair that matches the item's kind.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Vertical short-video player list of media and shot videos. */
public interface MediaShortVideoWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleNewsDetailResult(NewsDetailResult result) { }

        default void handleMediaDetail(MediaBean mediaBean) { }

        default void handleShortVideoBindDataResult(ShortVideoBindDataResult result) { }

        /**
         * The String id is passed next to the result and is not part of OtherSiteResult, so a View
         * can tie the site info to the item that asked for it.
         */
        default void handleOtherSiteInfo(OtherSiteResult result, String id) { }

        default void handleFollowMedia(CommonResponse response, FollowMediaParams params) { }

        default void handleAddPraise(NewsPraiseBean bean) { }

        default void handleCancelPraise(NewsPraiseBean bean) { }

        default void handleMediaAddPraise(NewsPraiseBean bean) { }

        default void handleMediaDelPraise(NewsPraiseBean bean) { }

        /**
         * News collect callbacks get a NewsCollectBean plus an id, while the media collect
         * callbacks below get a CommonResponse plus an id; in both the id identifies the affected
         * item.
         */
        default void handleAddCollect(NewsCollectBean bean, String id) { }

        default void handleCancelCollect(NewsCollectBean bean, String id) { }

        default void handleMediaAddCollect(CommonResponse response, String id) { }

        default void handleMediaDelCollect(CommonResponse response, String id) { }

        default void handleDeletePai(CommonResponse response) { }

        default void handleDelMedia(CommonResponse response) { }

        default void handlePublishPaiPai(CommonResponse response) { }

        /**
         * The only list callback; it takes a NewsContentResult.
         */
        default void handlePaiList(NewsContentResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestNewsDetailResult(NewsDetailParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        void requestVideoBindData(ShortVideoParams params);

        void requestOtherSiteInfo(OtherSiteParams params);

        /**
         * Three list requests with three params types: media content by type, all shot videos, and
         * the user's own.
         */
        void requestMediaNewsList(GetContentListByTypeParams params);

        void requestAllPaiList(ObtainAllPaiParams params);

        void requestMyPaiList(GetMyPaipaiParams params);

        void requestFollowMedia(FollowMediaParams params);

        /**
         * addPraise and cancelPraise use NewsAddPraiseParams; mediaAddPraise and mediaDelPraise
         * below use AddPraiseParams. All four praise callbacks take NewsPraiseBean.
         */
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        void deletePaiPai(DeletePaiPaiParams params);

        void publishPaiPai(PublishPaipaiParams params);
    }
}
