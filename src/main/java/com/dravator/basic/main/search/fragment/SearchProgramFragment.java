/*
 * Shows keyword search results for on-demand programs in a paged pull-to-refresh list and opens
 * the program detail screen when an item is tapped. newInstance packs the channel id, search key
 * and SearchEvent into the arguments, initBundle reads them back, and initData creates the
 * presenter. onLazyLoadResume, onRefresh and onLoadMore each call getData, whose request is
 * answered through handleSearchVodResult or handleError. showPrograms relies on the inherited
 * isRefresh flag to either replace or extend the adapter's data. The presenter is destroyed and
 * cleared in onDestroy.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.main.search.adapter.SearchProgramAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/main/SearchProgramFragment")
public class SearchProgramFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    public ChannelBean channelBean;
    public String searchKey;
    public SearchNewsFragmentWrapper.Presenter presenter;
    public SearchEvent searchEvent;

    /**
     * Only the channel id goes into a fresh ChannelBean; the three argument keys must match the
     * ones initBundle reads.
     */
    public static SearchProgramFragment newInstance(String channelId, String searchKey, SearchEvent searchEvent) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        SearchProgramFragment fragment = new SearchProgramFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel_bean", channelBean);
        bundle.putString("search_key", searchKey);
        bundle.putSerializable("search_event", searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading state is shown before the first request, and the search-result callbacks
        // later replace it.
        showLoading();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Builds the search request from the inherited pageNum and pageSize as they stand when called,
     * so callers that run their super method first send whatever paging state the base class holds
     * after that call.
     */
    private void getData() {
        GetChannelAllContentsParams param = new GetChannelAllContentsParams();

        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setKeyword(searchKey);
        // Search type is 1 when the stored title-search flag is true, otherwise 0.
        param.setSearchType(SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        // A date range is sent only when a SearchEvent was passed in; without one the request
        // carries no dates.
        if (searchEvent != null) {
            param.setStartDate(searchEvent.getStartDate());
            param.setEndDate(searchEvent.getEndDate());
        }
        // Requires a presenter: it is created in initData and set to null in onDestroy.
        presenter.requestSearchVod(param);

    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable("channel_bean");
        searchKey = bundle.getString("search_key");
        searchEvent = (SearchEvent) bundle.getSerializable("search_event");
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {

        return super.getDividerItemDecoration();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The adapter receives the search key that initBundle read from the arguments.
        return new SearchProgramAdapter(searchKey);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void handleNewsList(List<NewsItemBean> newsItemBeans) {
        super.handleNewsList(newsItemBeans);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isLoadMore, String code, int errorType, String errorMsg) {
        // On error, existing items stay visible and only an empty list shows the no-content view;
        // the refresh or load-more indicator is stopped in both cases.
        if (adapter.getItemCount() > 0) {
            hideEmptyLayout();
        } else {
            showNoContent();
        }
        finishRefreshLayout();
    }

    /**
     * Makes the scroll container holding the empty view visible and gives the empty view error
     * type 7.
     */
    @Override
    public void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult contentResult) {

    }

    @Override
    public void handleSearchVodResult(VodProgramListResult result) {
        // The no-more-data state is applied before the items, so the footer reflects this page's
        // result.
        noMoreData(result.isNoMoreData());
        showPrograms(result.getList());
    }

    /**
     * Keeps only programs whose type is 2, in their original order; a null or empty input yields
     * an empty list, never null.
     */
    public final ArrayList<VodProgramBean> filterProgramsOfType2(List<VodProgramBean> list) {
        ArrayList<VodProgramBean> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (VodProgramBean programBean : list) {
                if (programBean.getType() == 2) {
                    result.add(programBean);
                }
            }
        }
        return result;
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A refresh with 10 items replaces the list and scrolls to the top, while a load-more with 10
     * items appends them. An empty refresh clears the list and shows the no-content view, and an
     * empty load-more leaves the list unchanged. The refresh layout is finished in every case.
     */
    public void showPrograms(List<VodProgramBean> programBeans) {
        hideEmptyLayout();
        if (programBeans != null && !programBeans.isEmpty()) {
            if (isRefresh) {
                adapter.setList(programBeans);
                scrollToTop();
            } else {
                adapter.addData(programBeans);
            }
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<VodProgramBean>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }

        finishRefreshLayout();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItem(position);
        // Type 1 counts as live. Live items send type 0, page 1 and the full adapter list. Other
        // items send type 1, the current pageNum and only the type-2 programs. For example, with
        // data [type1, type2, type2], tapping a type-2 item passes two programs.
        boolean isLiving = vodProgramBean.getType() == 1;
        Bundle b = new Bundle();
        b.putString("programId", vodProgramBean.getProgramId());
        // The same item id is sent under both "PID" and "snippetId".
        b.putString("PID", vodProgramBean.getId());
        b.putString("share_url", vodProgramBean.getShareUrl());
        b.putString("snippetId", vodProgramBean.getId());
        b.putInt("type", isLiving ? 0 : 1);
        b.putInt("page_num", isLiving ? 1 : pageNum);
        ArrayList<VodProgramBean> vodProgramBeans = (ArrayList<VodProgramBean>) adapter.getData();
        b.putParcelableArrayList("KEY_DATA", isLiving ? vodProgramBeans : filterProgramsOfType2(vodProgramBeans));
        NavigationHelper.startActivity("/rft/RftVodDetailHaveCommentActivity", b);
    }
}
