package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** E-paper: the latest period and the pages of a period. */
public interface XAReadNewsPaperChannelWrapper {

    interface View extends IBaseView<Presenter> {
        default void handlePaperLastPeriod(PaperLastPeriodResult response) { }

        default void handlePaperDetail(PaperPeriodResult response) { }

        /** The answer to requestPaperDetail with these params; handled as handlePaperDetail(response) unless overridden. */
        default void handlePaperDetail(PaperPeriodParams params, PaperPeriodResult response) { handlePaperDetail(response); }
    }

    interface Presenter extends IBasePresenter {
        void requestPaperLastPeriod(CommonParams params);

        void requestPaperDetail(PaperPeriodParams params);
    }
}
