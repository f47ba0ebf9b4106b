/*
 * Lists news search results of one content type for a keyword, with pull-to-refresh and load-more.
 * initData creates the presenter unless setPresenter already supplied one. It reads the keyword
 * and contentType arguments, shows loading and requests the first page. Refresh and load-more send
 * the same request again, using the base class pageNum and pageSize. The presenter answers through
 * handleChannelAllContentsResult or handleError. onDestroy releases the presenter.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类搜索，新闻列表
 */
public class ClassifySearchNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    public String keyword;
    public String contentType;

    public List<NewsItemBean> items = new ArrayList<>();

    public SearchNewsFragmentWrapper.Presenter presenter;
    public NewsListAdapter adapter;

    public static ClassifySearchNewsFragment newInstanceWithType(String searchKey, String contentType) {
        ClassifySearchNewsFragment fragment = new ClassifySearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent audioPlayChangeEvent) {
        // Events are tagged with the identity hash of the page that posted them, so events meant
        // for other pages are ignored.
        if (audioPlayChangeEvent == null || audioPlayChangeEvent.getPageIdentityHashCode() != hashCode()) return;
        // Rebinds every row with the audio payload rather than a full rebind, so only the audio
        // part of each row is refreshed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.AUDIO_PAYLOAD);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // The no-more flag is set before the new rows are handed to the base list.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void handleError(boolean isOnline, String apiName, int errCode, String errDesc) {
        // Only failures of the channel-contents request change the UI; rows already shown are kept
        // and the empty layout is hidden.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(apiName)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // Without arguments no request is sent and keyword and contentType stay null.
        if (null == getArguments()) {
            return;
        }
        keyword = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");
        showLoading();
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // getData reads pageNum after super.onRefresh has run, so any page change made there is
        // used by this request.
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    private void getData() {
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(contentType, keyword);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        presenter.requestNewsListByType(param);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is never consumed here.
        return false;
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }
}
