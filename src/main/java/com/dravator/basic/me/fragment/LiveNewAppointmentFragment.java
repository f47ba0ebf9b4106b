package com.dravator.basic.me.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.adapter.LiveNewAppointmentAdapter;
import com.dravator.basic.news.fragment.LiveNewOnListFragment;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.ListDecorationFactory;

/**
 * Live appointments of one kind ("type": 0 not started, 1 started, 2 the previews handed over as
 * "livePreviewList"); the button of a row books or cancels the live. Listing, paging and opening
 * a live are LiveNewOnListFragment's.
 */
@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends LiveNewOnListFragment {
    public int type;
    public List<NewsItemBean> livePreviewList;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            type = bundle.getInt("type");
            // Not started and previews are the lives of state 1, started ones state 2.
            state = type == 1 ? 2 : 1;
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
            if (livePreviewList != null) {
                liveList = new ArrayList<>();
                // the live platform's header hands on its lives themselves, other pages news items holding them
                for (Object item : (List<?>) livePreviewList) {
                    LiveNewBean live = item instanceof NewsItemBean ? ((NewsItemBean) item).getNewLiveBean() : (LiveNewBean) item;
                    if (live != null) {
                        liveList.add(live);
                    }
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            LiveNewBean item = (LiveNewBean) a.getItem(position);
            LocalDataManager manager = ((LiveNewAppointmentAdapter) a).subscribeManager;
            if (manager.isSubscribed(item.getId())) {
                manager.removeReserve(item.getId());
            } else {
                manager.addReserve(item.getId());
            }
            a.notifyItemChanged(position, 666);
        });
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ListDecorationFactory.createDefaultDividerDecoration(context);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAppointmentAdapter(getContext(), type);
    }

    @Override
    public void handleError(boolean refresh, String errorMsg, int errorCode, String tag) {
        finishRefreshLayout();
    }
}
