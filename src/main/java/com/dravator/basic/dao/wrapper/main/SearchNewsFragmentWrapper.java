/*
 * Defines the search contract for news, video-on-demand programmes and media accounts. Each kind
 * of search has its own params type, and results go to three empty default View callbacks.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Search results: news, programmes, media accounts. */
public interface SearchNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelAllContentsResult(NewsContentResult result) { }

        default void handleSearchVodResult(VodProgramListResult result) { }

        default void handleSearchDgMediaResult(SubscribeRecommendListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        void requestChannelAllContents(GetChannelAllContentsParams params);

        /**
         * Searches by type with ClassifySearchNewsParam instead of the GetChannelAllContentsParams
         * used by the other content searches.
         */
        void requestNewsListByType(ClassifySearchNewsParam param);

        /**
         * Reuses GetChannelAllContentsParams, the same params type as requestChannelAllContents,
         * while its View callback takes a VodProgramListResult.
         */
        void requestSearchVod(GetChannelAllContentsParams params);

        void getMediaListByKeyword(SearchMediaItemParams params);
    }
}
