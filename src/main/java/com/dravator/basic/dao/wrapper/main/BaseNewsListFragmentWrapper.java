/*
 * Defines the contract between a news-list screen and its presenter for actions on items. Praise
 * and collect each come in two forms: news items use NewsAddPraiseParams and the collect params,
 * and media items use AddPraiseParams and MediaAddCollectParams. Following a media account is the
 * third action. The View callbacks are empty defaults, so calling one that a list has not
 * overridden does nothing.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Actions on the items of a news list: praise, collect, follow the media. */
public interface BaseNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleAddPraise(NewsPraiseBean newsPraiseBean) { }

        default void handleCancelPraise(NewsPraiseBean newsPraiseBean) { }

        /**
         * Unlike handleAddPraise, this takes the news id beside the praise data, so the view can
         * locate the item by that id.
         */
        default void handleAddPraiseByUser(NewsNRRPraiseData data, String newsId) { }

        default void handleAddCollect(NewsCollectBean newsCollectBean) { }

        default void handleCancelCollect(NewsCollectBean newsCollectBean) { }

        default void handleMediaAddCollect(CommonResponse response, String id) { }

        default void handleMediaDelCollect(CommonResponse response, String id) { }

        /**
         * Takes the FollowMediaParams beside the response, so a view can tell which media account
         * a result belongs to; handleDelSubscribe does the same for unfollowing.
         */
        default void handleAddSubscribe(CommonResponse response, FollowMediaParams params) { }

        default void handleDelSubscribe(CommonResponse response, FollowMediaParams params) { }
    }

    interface Presenter extends IBasePresenter {
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void requestMediaAddCollect(MediaAddCollectParams params);

        void requestMediaDelCollect(MediaAddCollectParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
