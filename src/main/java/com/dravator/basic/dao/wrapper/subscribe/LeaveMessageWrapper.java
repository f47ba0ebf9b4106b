/*
 * Contract for the user's left messages, paged through a View that receives refreshed and appended
 * lists through separate callbacks.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import java.util.ArrayList;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/** Messages the user left. */
public interface LeaveMessageWrapper {

    interface View extends IBaseView<Presenter> {
        default void handleRefreshList(ArrayList<LeaveMessageBean> list) { }

        default void handleLoadMoreList(ArrayList<LeaveMessageBean> list) { }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Neither method takes arguments, so any page position is kept by the Presenter
         * implementation rather than passed in.
         */
        void refresh();

        void loadMore();
    }
}
