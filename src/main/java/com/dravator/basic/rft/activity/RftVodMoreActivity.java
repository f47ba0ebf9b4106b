/*
 * Lists on-demand programmes of one type in a three-column grid with pull-to-refresh and
 * load-more. request builds the page parameters and hands them to the list presenter. The
 * presenter answers through handleChoiceListResult or handleError, which replace or append items,
 * stop the refresh animations and set the empty view's state. pageNum tracks the last page the
 * server confirmed, and load-more asks for the page after it. A tapped programme opens the detail
 * route chosen by its type.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.MASRadioProgramAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All on-demand programmes of TV or radio ("RTFType"), page by page, in a three-column grid.
 */
@Route(path = "/rft/RftVodMoreActivity")
public class RftVodMoreActivity extends BaseActivity<BasePresenter> implements RtfListWrapper.View {

    public int rftType;
    /**
     * Last page confirmed by the server, not the last page requested; load-more adds one to it.
     */
    public int pageNum = 1;
    /**
     * Created in initData; setPresenter can replace it, and onDestroy destroys whichever presenter
     * is held at that point.
     */
    public RtfListWrapper.Presenter listPresenter;
    public MASRadioProgramAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.rft_activity_vod_more;
    }

    @Override
    public void initData() {
        // 0 when the extra is absent; openProgram also falls back to this value for programmes
        // without a type.
        rftType = getIntent().getIntExtra("RTFType", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        listPresenter = new RtfListPresenter(this, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(12f)));
        adapter = new MASRadioProgramAdapter();
        adapter.setOnItemClickListener((a, v, position) -> openProgram(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.empty_view);
        // Tapping the empty view reloads from page 1, as does pull-to-refresh.
        emptyView.setOnLayoutClickListener(v -> request(1));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> request(1));
        refreshLayout.setOnLoadMoreListener(layout -> request(pageNum + 1));
        // The empty view's state is set before the first request goes out.
        emptyView.setErrorType(2);
        request(1);
    }

    public void request(int page) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(page);
        // 18 items per page is a multiple of the three columns, so full pages fill whole rows.
        params.setPageSize(18);
        params.setType(rftType);
        listPresenter.requestVodNoCategoryList(params);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // The page number comes from the response, not the request; a zero or negative value
        // counts as page 1, so that response replaces the list.
        pageNum = result.getPageNum() <= 0 ? 1 : result.getPageNum();
        if (pageNum == 1) {
            // Page 1 replaces the list even when the server sends none; later pages append, and a
            // null list on them is skipped.
            adapter.setList(result.getList());
        } else if (result.getList() != null) {
            adapter.addData(result.getList());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more stays on only while pages remain: page 2 of 5 keeps it on, page 5 of 5 turns
        // it off.
        refreshLayout.setEnableLoadMore(pageNum < result.getPages());
        // The empty view's state follows whether any items are shown after this page.
        emptyView.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void handleError(boolean flag, String requestLogicPath, int errorCode, String errorMessage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An error keeps the items already shown; the error state appears only when the list is
        // empty.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(1);
        }
    }

    public void openProgram(ProgramBean program) {
        if (program == null) {
            return;
        }
        // A programme type of 0 falls back to the page's type, which also picks the detail route.
        int type = program.getType() == 0 ? rftType : program.getType();
        Bundle bundle = new Bundle();
        // The detail page receives the parcelled programme plus its id, name, cover and type as
        // separate extras.
        bundle.putParcelable("KEY_DATA", program);
        bundle.putString("programId", program.getId());
        bundle.putString("programName", program.getProgramName());
        bundle.putString("programCover", program.getCover());
        bundle.putInt("RTFType", type);
        ARouter.getInstance().build(TenantUtils.getVodDetailPath(type)).with(bundle).navigation(this);
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.listPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Destroys the presenter before the base class tears down the activity.
        if (listPresenter != null) {
            listPresenter.destroy();
        }
        super.onDestroy();
    }
}
