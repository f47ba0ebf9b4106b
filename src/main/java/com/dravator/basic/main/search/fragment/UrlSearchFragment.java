/*
 * Shows search results as an embedded web page and, for the general result type, also a native
 * list of up to three news items with a "more" button. initBundle maps the type label to a page
 * type through getSearchType. initData places a UrlFragment in one of two containers and, only for
 * page type 2, also sets up the news list and the button. For page type 2 the finished page load
 * triggers getData. The presenter's reply goes to handleNewsList, which shows the list or, when it
 * is empty, watches the web container's layout to pick the empty state.
 */
package com.dravator.basic.main.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.UrlSearchFragmentPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchUrlBinding;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 应用、商品（电商商品和到店商品）搜索结果 fragment
 */
public class UrlSearchFragment extends BaseViewBindingFragment<FragmentSearchUrlBinding> implements UrlSearchFragmentWrapper.View {

    public String type;
    public String keyword;
    public NewsListAdapter newsAdapter;
    public ChannelBean channel;
    public UrlSearchFragmentWrapper.Presenter presenter;
    public EmptyLayout emptyLayout;
    public int searchType;
    public String channelId;
    public Listener listener;

    /**
     * The channelId, search_key and type keys written here are the ones initBundle reads back.
     */
    public static UrlSearchFragment newInstance(String channelId, String searchKey, String type, SearchEvent searchEvent) {
        UrlSearchFragment fragment = new UrlSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", searchKey);
        bundle.putString("type", type);
        bundle.putParcelable("searchEvent", (Parcelable) searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getString("type");
        keyword = bundle.getString("search_key");
        channelId = bundle.getString("channelId");
        // Computed right after type is read; a null type would make the string switch in
        // getSearchType throw NullPointerException.
        searchType = getSearchType();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        channel = new ChannelBean();
        channel.setId(channelId);

        // Page types 3 to 5 load only the web page into flUrlContainer2, while type 2 uses
        // flUrlContainer plus the native news list below it. emptyLayout must already have been
        // assigned by initWidget.
        if (searchType != 2) {
            addWebFragment(R.id.flUrlContainer2);
        } else {
            // Error type 25 is the empty state shown until news results arrive.
            emptyLayout.setErrorType(25);
            addWebFragment(R.id.flUrlContainer);

            RecyclerView rvNewsList = findViewById(R.id.rvNewsList);
            RecyclerView.ItemDecoration mItemDecoration = new HorizontalDividerItemDecoration.Builder(context).drawable(com.dravator.basic.core.R.drawable.divider_news_list).build();
            rvNewsList.addItemDecoration(mItemDecoration);
            newsAdapter = new NewsListAdapter(getContext());
            newsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
                    NavigationHelper.openNewsItem(context, newsItemBean);
                }
            });
            rvNewsList.setAdapter(newsAdapter);

            // The "more" button is wired only for page type 2 and forwards to the Listener.
            findViewById(R.id.tvMore).setOnClickListener(this::onMoreClick);
        }
    }

    /**
     * Matches the exact label text, so "电商商品" gives 4 and any unlisted label gives 2.
     */
    public final int getSearchType() {
        // 3-应用服务搜索结果页,4-电商商品搜索结果页,5-到店商品搜索结果页,其余为2
        switch (type) {
            case "应用服务":
                return 3;
            case "电商商品":
                return 4;
            case "到店商品":
                return 5;
        }
        return 2;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLayout = findViewById(R.id.empty_view);
    }

    public final void addWebFragment(int containerId) {
        WebBean webBean = new WebBean();
        webBean.setType(3);
        // The keyword is percent-encoded, so page type 2 with "a b" ends in
        // "#/?pageType=2&keywords=a%20b"; the path prefix depends on whether the regional edition
        // is active.
        webBean.setUrl("MediaConvergenceXinhua-" + (TenantUtils.isRegionalEdition() ? "HuiZhouSearch" : "qmtSearch") + "#/?pageType=" + searchType + "&keywords=" + Uri.encode(keyword));
        UrlFragment fragment = UrlFragment.newInstance(webBean, false);
        // The news request waits for the web page to finish loading and runs only for page type 2;
        // returning null satisfies the callback's return type.
        fragment.setOnLoadFinished(() -> {
            if (searchType == 2) {
                getData();
            }
            return null;
        });
        addFragment(containerId, fragment, UrlFragment.class.getName());
    }

    private void getData() {
        GetChannelAllContentsParams param = new GetChannelAllContentsParams();
        // Virtual channels send no channel id; for source type "other" the alternate channel id is
        // sent instead of the plain id.
        if (!channel.isVirtual()) {
            param.setChannelId(TextUtils.equals(channel.getSourceType(), "other") ? channel.getOtherChannelId() : channel.getId());
        }

        param.setChannelCode(channel.getAlias());
        param.setChannelSource(channel.getSourceType());
        // Always page 1, since at most three items are displayed.
        param.setPageNum(1);
        param.setKeyword(keyword);
        param.setSearchType(SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        param.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        // The presenter is created lazily here unless setPresenter already supplied one.
        if (presenter == null) {
            presenter = new UrlSearchFragmentPresenter(context, this);
        }
        presenter.requestChannelAllContents(param);

    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult contentResult) {
        // A null list becomes an empty list, so handleNewsList takes its empty branch.
        handleNewsList(contentResult.getList() == null ? new ArrayList<>() : contentResult.getList());
    }

    @Override
    public void handleError(boolean z, String s, int i, String s1) {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if no Listener has been set.
     */
    private void onMoreClick(View view) {
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void setPresenter(UrlSearchFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the web container's height matters: a height of 0 gives error type 17, and any other
     * height gives 4. The remaining layout parameters are ignored.
     */
    public final void updateEmptyLayout(View urlContainer, View newsContainer, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (urlContainer.getHeight() == 0) {
            emptyLayout.setErrorType(17);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    private void handleNewsList(List<NewsItemBean> newsItemBeans) {
        // Five items become the first three through subList, which is a view backed by the
        // original list.
        if (newsItemBeans != null && newsItemBeans.size() > 3) {
            newsItemBeans = newsItemBeans.subList(0, 3);
        }
        newsAdapter.setList(newsItemBeans);

        ConstraintLayout clContainer = findViewById(R.id.cl_container);
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
            clContainer.setVisibility(View.VISIBLE);
            // With items present, the empty layout switches to error type 4 after a delay of 1000
            // ms.
            emptyLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emptyLayout.setErrorType(4);
                }
            }, 1000);
        } else {
            clContainer.setVisibility(View.GONE);
            View flUrlContainer = findViewById(R.id.flUrlContainer);
            // With no news, the empty state is re-evaluated on every layout of the web container,
            // depending on whether it has any height.
            flUrlContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    updateEmptyLayout(flUrlContainer, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
    }

    /**
     * Callback invoked when the "more" button is tapped.
     */
    public interface Listener {
        void onAction();
    }
}
