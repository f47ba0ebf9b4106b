/*
 * Contract for related recommendations: the Presenter takes GetRelatedRecomListParams from the
 * module_uar package, and the View gets a NewsContentResult through handleResult.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Recommended content related to an item. */
public interface RelatedRecomListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleResult(NewsContentResult bean) { }
    }

    interface Presenter extends IBasePresenter {
        void getRecommendList(GetRelatedRecomListParams params);
    }
}
