package com.dravator.basic.dao.presenter.subscribe;

import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import api.NewsApiService;
import java.util.HashMap;
import java.util.Map;

/** Messages the user left, page by page. */
public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {

    private int pageNum = 1;

    private Map<String, String> pageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        return params;
    }

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        request(api(NewsApiService.class).getLeaveMessages(pageParams()).map(body -> parseList(body, LeaveMessageBean.class)),
                r -> view.handleRefreshList(r), "refresh");
    }

    @Override
    public void loadMore() {
        pageNum++;
        request(api(NewsApiService.class).getLeaveMessages(pageParams()).map(body -> parseList(body, LeaveMessageBean.class)),
                r -> view.handleLoadMoreList(r), "loadMore");
    }
}
