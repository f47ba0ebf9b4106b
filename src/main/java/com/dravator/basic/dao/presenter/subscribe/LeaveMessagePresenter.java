/*
 * Pages through the user's left messages with the base class's requestPage, giving it the news
 * API's getLeaveMessages and LeaveMessageBean as the item type.
 */
package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import api.NewsApiService;

/** Messages the user left, page by page. */
public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void refresh() {
        // refresh passes true and loadMore passes false; that flag and the view handler are the
        // only differences between the two calls.
        requestPage(true, api(NewsApiService.class)::getLeaveMessages, LeaveMessageBean.class, r -> view.handleRefreshList(r));
    }

    @Override
    public void loadMore() {
        requestPage(false, api(NewsApiService.class)::getLeaveMessages, LeaveMessageBean.class, r -> view.handleLoadMoreList(r));
    }
}
