/*
 * Contract for a media account's content page: the Presenter loads the detail and toggles praise,
 * collect and follow, each as an add/remove pair. The View receives results through nine callbacks
 * with empty default bodies. Praise results come back as NewsPraiseBean, while collect and follow
 * results come back as a bare CommonResponse, so those callbacks carry no item id.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A media account content: detail, praise, collect, follow. */
public interface MediaContentDetailWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleContentDetail(MediaBean newsDetail) { }

        /**
         * No Presenter method here names related content or text info; these callbacks stay empty
         * unless an implementation delivers them.
         */
        default void handleRelatedContent(NewsContentResult newsContent) { }

        default void handleArticlesTxtInfo(GetArticlesTxtInfoResponse info) { }

        default void handleAddPraise(NewsPraiseBean praiseBean) { }

        default void handleDelPraise(NewsPraiseBean praiseBean) { }

        default void handleAddCollect(CommonResponse response) { }

        default void handleDelCollect(CommonResponse response) { }

        default void handleFollowMedia(CommonResponse response) { }

        default void handleDelMedia(CommonResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestContentDetail(MediaContentDetailParams params);

        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        /**
         * Follow and unfollow share FollowMediaParams and answer through handleFollowMedia and
         * handleDelMedia respectively.
         */
        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);
    }
}
