/*
 * Defines the contract for a home page of banners, service channels and news blocks.
 * handleHomeResult takes SGYMainFragmentPresenter.HomeMergeData, a type nested in the presenter
 * class, so this contract depends on that class. The other View callbacks cover the separate news
 * and channel blocks, each as its own empty default.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.SixShuangResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SGYMainFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** A home page of banners, service channels and news blocks. */
public interface SGYMainFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleHomeResult(SGYMainFragmentPresenter.HomeMergeData homeMergeData) { }

        default void handleSixShuangRequest(SixShuangResult result) { }

        default void handlePoliticalRequest(ChannelListResult result) { }

        default void handle15qNewsRequest(ChannelBean result) { }

        default void handle24HoursNewsRequest(NewsContentResult result) { }

        default void handleHotNewsRequest(NewsContentResult result) { }

        default void handleXWMNewsRequest(NewsContentResult result) { }

        default void handleXWMRequest(ChannelListResult result) { }

        default void handleWZBKRequest(ChannelListResult result) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * The four codes are positional Strings in the order bannerCode, hotNewsCode,
         * channelCenterCode, advertisingCode; swapping two still compiles.
         */
        void requestSGYHomeData(String bannerCode, String hotNewsCode, String channelCenterCode, String advertisingCode);

        /**
         * Takes no arguments, so the caller supplies no codes for this request.
         */
        void requestNewsAndChannelData();
    }
}
