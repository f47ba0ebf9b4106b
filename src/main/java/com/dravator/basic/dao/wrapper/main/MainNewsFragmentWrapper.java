/*
 * Defines the contract for a home page built from several channel sections, each named by a code.
 * Each Presenter request takes its section codes as plain strings. The View receives merged data
 * objects, one of which is nested in MainNewsFragmentPresenter, so this contract depends on that
 * class.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;

/** Home pages built from several channel sections (services, banners, news blocks). */
public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleChannelResult(ChannelListResult result) { }

        /** The first sections; the others arrive from otherSections. */
        default void handleSGYHomeResult(SGYHomeMergeData homeMergeData, Observable<SGYHomeMergeData> otherSections) { }

        /**
         * The only callback taking a MiniProgramBeanResult; it sits beside
         * requestJXXWUserFrequentService, which takes no arguments.
         */
        default void handleSGYUserFrequentServiceResult(MiniProgramBeanResult result) { }

        default void handleSGYServiceResult(SGYHomeMergeData data) { }

        default void handleHomeResult(MainNewsFragmentPresenter.MergeData data) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * All eight codes are positional Strings, so swapping two arguments still compiles; keep
         * the order exactly as declared.
         */
        void requestSGYHomeData(String topServiceCode, String channelCenterCode, String bannerCode, String mhwyCode,
                                String zjbsCode, String hdzqTopNewsCode, String hdzqCode, String dspCode);

        void requestJXXWUserFrequentService();

        void requestSGYServiceData(String channelCenterCode, String bannerCode);

        void requestHomeData(String bannerCode, String headerChannelsCode, String carouselChannelsCode);
    }
}
