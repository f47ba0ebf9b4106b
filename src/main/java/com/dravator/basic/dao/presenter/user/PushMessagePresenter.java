/*
 * Requests one page of pushed messages at a fixed page size, parses the body into
 * PushMsgChildEntity items, hides the loading state and tells the view whether this was the last
 * page.
 */
package com.dravator.basic.dao.presenter.user;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import api.NewsApiService;
import java.util.HashMap;
import java.util.Map;

/** Pushed messages, page by page. */
public class PushMessagePresenter extends BasePresenter<PushMessageWrapper.View> implements PushMessageWrapper.Presenter {

    /**
     * Page size sent to the server, and also the threshold for deciding the last page.
     */
    private static final int PAGE_SIZE = 20;

    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getPushList(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        request(api(NewsApiService.class).getPushList(params).map(body -> parseList(body, PushMsgChildEntity.class)), list -> {
            view.hideLoading();
            // A short page means no more pages: with 20 per page, a page of 12 passes true, while
            // a full page of 20 passes false even if nothing follows it.
            view.showPushMessageList(list, list.size() < PAGE_SIZE);
        }, "getPushList");
    }
}
