/*
 * Contract for the radio and TV listing: the Presenter requests live channels, a programme guide,
 * on-demand columns, programme lists and live programmes. The View receives results through seven
 * callbacks, each with an empty default so an implementation overrides only the sections it shows.
 * Several requests share params types, ChoiceListParams and LiveListParams, so the params alone do
 * not say which list is wanted; the method called does.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Radio and TV: live channels, programme guide, on-demand columns. */
public interface RtfListWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleLiveListResult(LiveListResult result) { }

        default void handleChoiceListResult(ChoiceListResult result) { }

        default void handleEPGResult(EPGResult result) { }

        default void handleVodClassificationResult(VodProgramBaseResult result) { }

        default void handleVodIsClassification(VodIsClassificationResult result) { }

        default void handleVodProgramList(VodProgramListResult result) { }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) { }
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(LiveListParams params);

        void requestEPG(EPGParams params);

        /**
         * Both column requests take the same ChoiceListParams. On the View side, ChoiceListResult
         * and VodProgramBaseResult arrive through handleChoiceListResult and
         * handleVodClassificationResult respectively.
         */
        void requestVodNoCategoryList(ChoiceListParams params);

        void requestVodClassificationList(ChoiceListParams params);

        /**
         * Takes LiveListParams, the same type as requestLiveList, and pairs by name with
         * handleVodIsClassification.
         */
        void requestVodIsClassification(LiveListParams params);

        void requestVodProgramList(VodProgramListParams params);

        void requestLiveProgram(NewsLiveProgramParams params);
    }
}
