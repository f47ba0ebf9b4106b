package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.params.allive.ALAddInformParams;
import com.dravator.basic.common.base.CommonResponse;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Report of a live (inform). */
public interface ALLiveReportWrapper {

    interface View extends IBaseView<Presenter> {
        default void handlePostReportInfo(CommonResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void postReportInfo(ALAddInformParams params);
    }
}
