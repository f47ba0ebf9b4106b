/*
 * Groups three independent requests for a leaders screen: the leader list, a news page and a
 * channel list by code. Each has its own empty default View callback, and the contract sets no
 * order among them.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Leaders list with their channels and news. */
public interface LeaderWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLeaderList(LeaderListResult result) { }

        default void handleNewsListResult(NewsContentResult result) { }

        default void handleChannelListByCode(ChannelListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the page and the list type as bare ints rather than as a params object.
         */
        void requestLeaderList(int pageNum, int type);

        void requestNewsData(NewsContentListParams params);

        void requestChannelListByCode(ChannelListParams params);
    }
}
