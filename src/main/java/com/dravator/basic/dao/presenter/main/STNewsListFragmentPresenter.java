package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NewsApiService;

/** Finds the live block of a news page and books or cancels live appointments. */
public class STNewsListFragmentPresenter extends BasePresenter<STNewsListFragmentWrapper.View> implements STNewsListFragmentWrapper.Presenter {

    public STNewsListFragmentPresenter(Context context, STNewsListFragmentWrapper.View view, Fragment fragment) {
        super(context, view, fragment);
    }

    /** Hands the page back with the position of its first live card (0 when there is none). */
    @Override
    public void requestLiveListByState(NewsContentResult response) {
        int position = 0;
        List<NewsItemBean> list = response == null ? null : response.getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStyleCardBean() != null) {
                    position = i;
                    break;
                }
            }
        }
        if (view != null) {
            view.handleLiveResult(response, position);
        }
    }

    /** type 1 books the live, 2 cancels the booking. */
    @Override
    public void doAdvance(String liveId, int position, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId == null ? "" : liveId);
        NewsApiService api = api(NewsApiService.class);
        request(type == 1 ? api.addLiveAppointment(params) : api.cancelLiveAppointment(params),
                r -> view.handleDoAdvance(position, type), "doAdvance");
    }
}
