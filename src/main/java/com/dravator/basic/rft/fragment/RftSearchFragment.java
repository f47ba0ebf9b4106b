/*
 * Runs a keyword search for on-demand programmes through the presenter and pages the results into
 * a list with pull-to-refresh and load-more. search stores the requested page before the call, so
 * the result handler knows whether to replace or append, and the error handler rolls it back. The
 * server is not told the type; beans are filtered by it on the client, and load-more stays on
 * while the server returns a full page.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.OnDemandAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results among the on-demand episodes, TV (type 1) or radio (type 2), for the search
 * page's programme tab.
 */
@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends BaseAbsFragment implements SearchNewsFragmentWrapper.View {

    public String searchKey;
    public int type;
    public SearchNewsFragmentWrapper.Presenter presenter;
    public OnDemandAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_layout_refresh_list, container, false);
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
            // A missing "type" reads as 0, which turns the client-side filter off.
            type = getArguments().getInt("type");
        }
        presenter = new SearchNewsFragmentPresenter(hostContext, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new OnDemandAdapter();
        adapter.setOnItemClickListener((a, v, position) -> openProgram(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnLayoutClickListener(v -> search(1));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> search(1));
        // Load-more asks for the page after pageNumber, which the last search call has already
        // set.
        refreshLayout.setOnLoadMoreListener(layout -> search(pageNumber + 1));
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        emptyView.setErrorType(2);
        search(1);
    }

    public void search(int page) {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setKeyword(searchKey);
        params.setPageNum(page);
        params.setPageSize(pageSize);
        // Set before the reply so handleSearchVodResult can tell page 1 (replace) from later pages
        // (append).
        pageNumber = page;
        presenter.requestSearchVod(params);
    }

    @Override
    public void handleSearchVodResult(VodProgramListResult result) {
        List<VodProgramBean> list = new ArrayList<>();
        if (result.getList() != null) {
            for (VodProgramBean bean : result.getList()) {
                // A bean stays when the tab has no type, when the bean has no type, or when the
                // types match; on tab type 2, a type-1 bean is dropped.
                if (type == 0 || bean.getType() == 0 || bean.getType() == type) {
                    list.add(bean);
                }
            }
        }
        if (pageNumber == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Judged on the unfiltered server list; with a page size of 10, a reply of 10 beans keeps
        // load-more on even if only 4 of them pass the filter.
        refreshLayout.setEnableLoadMore(result.getList() != null && result.getList().size() >= pageSize);
        emptyView.setErrorType(adapter.getItemCount() > 0 ? 4 : 7);
    }

    @Override
    public void handleError(boolean flag, String requestLogicPath, int errorCode, String errorMessage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Steps the page back so the next load-more asks for the same page again; if page 3 fails,
        // pageNumber returns to 2 and the next load-more requests 3.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Results already shown stay visible after a failure; the error state appears only on an
        // empty list.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(1);
        }
    }

    public void openProgram(VodProgramBean program) {
        if (program == null) {
            return;
        }
        // An untyped bean takes the tab's type; if both are 0, the detail route is looked up for
        // 0.
        int rftType = program.getType() == 0 ? type : program.getType();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getProgramId());
        // "PID" carries the bean's own id, separate from its programId, for the detail page.
        bundle.putString("PID", program.getId());
        bundle.putString("programCover", program.getCoverImg());
        bundle.putInt("RTFType", rftType);
        bundle.putString("programName", program.getTitle());
        bundle.putString("share_url", program.getShareUrl());
        ARouter.getInstance().build(TenantUtils.getVodDetailPath(rftType)).with(bundle).navigation(hostContext);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
