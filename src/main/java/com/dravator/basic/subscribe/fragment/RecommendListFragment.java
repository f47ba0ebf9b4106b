/*
 * Shows a short, non-paged list of news related to one content item. initViews reads the content
 * id and the optional article detail from the arguments, builds the adapter and calls
 * loadRelatedList. That method shows the article's own related news at once, or otherwise asks the
 * presenter for recommendations. The presenter answers through handleResult or handleError, and a
 * tap on the empty layout sends the request again. Row taps open the news item.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsRelatedContentAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.RelatedRecomListPresenter;
import com.dravator.basic.dao.utils.DeviceUtils;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import app.user.UserManager;

import java.util.List;

import app.filepicker.NavigationHelper;
import app.filepicker.ListDecorationFactory;

@Route(path = "/subscribe/fragment/RecommendListFragment")
public class RecommendListFragment extends BasePresenterFragment<RelatedRecomListPresenter>
        implements RelatedRecomListWrapper.View {

    public LRecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public DividerDecoration divider;
    public NewsRelatedContentAdapter adapter;
    public LRecyclerViewAdapter lRecyclerViewAdapter;
    public String contentId;
    public ArticleDetailResult articleDetail;

    /**
     * Both values go in as arguments under the keys initViews reads back; when articleDetail is
     * null, the list is always requested from the presenter.
     */
    public static RecommendListFragment newInstance(String contentId, ArticleDetailResult articleDetail) {
        return (RecommendListFragment) ARouter.getInstance()
                .build("/subscribe/fragment/RecommendListFragment")
                .withString("contentId", contentId)
                .withParcelable("article_detail_result", articleDetail)
                .navigation();
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerview_about_list);
        emptyLayout = rootView.findViewById(R.id.empty_view);
    }

    /**
     * data is the adapter's NewsItemBean for the tapped row.
     */
    private void onItemClick(int i, Object data, View view) {
        NewsItemBean obj = (NewsItemBean) data;
        NavigationHelper.openNewsItem(getContext(), obj);
    }

    /**
     * Shows the message as a toast and sets the empty layout to state 1; a tap on the layout then
     * retries.
     */
    @Override
    public void handleError(boolean model, String errorCode, int errorType, String message) {
        ToastUtils2.show(message);
        emptyLayout.setErrorType(1);
    }

    /**
     * A non-empty list is shown. An empty one sets state 9 and leaves the list view untouched.
     */
    @Override
    public void handleResult(NewsContentResult bean) {
        if (!bean.getList().isEmpty() && bean.getList().size() > 0) {
            showRelatedList(bean.getList());
        } else {
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * Needs arguments to be present. The views are bound first because the listeners and list
     * setup below use them. The wrapper's footer is removed because this list never loads more.
     */
    @Override
    public void initViews() {
        bindViews(rootView);
        contentId = getArguments().getString("contentId");
        articleDetail = getArguments().getParcelable("article_detail_result");
        divider = ListDecorationFactory.createListDecoration(hostActivity);
        adapter = new NewsRelatedContentAdapter(hostActivity);
        adapter.mode = 1;
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerViewAdapter.removeFooterView();
        adapter.setItemClickListener(this::onItemClick);
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
        loadRelatedList();
    }

    /**
     * Sets state 2 before reloading, so the layout changes as soon as the tap lands.
     */
    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(2);
        loadRelatedList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    /**
     * Sets the adapter and layout manager on each call, turns off pull to refresh and marks the
     * list as complete, then fills it. The empty layout takes state 4 when rows exist and 9
     * otherwise.
     */
    public final void showRelatedList(List<NewsItemBean> list) {
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.addItemDecoration(divider);
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter.replaceList(true, list);
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ?
                4 : 9);
    }

    public final void loadRelatedList() {
        // Use the article's related news if present, otherwise request recommendations
        if (articleDetail != null && articleDetail.getRelateNews() != null && !articleDetail.getRelateNews().isEmpty()) {
            showRelatedList(articleDetail.getRelateNews());
        } else {
            // Asks for 5 items for this content, scoped by the app's site id, the device id and
            // the current user id.
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setSiteId(AppThemeInstance.getInstance().getSiteId2());
            params.setChannelId("");
            params.setDeviceId(DeviceUtils.getDeviceId());
            params.setSize(5);
            params.setUserId(UserManager.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.getRecommendList(params);
        }
    }

    /**
     * Because of the cast, only a RelatedRecomListPresenter can be set; any other implementation
     * throws ClassCastException.
     */
    @Override
    public void setPresenter(RelatedRecomListWrapper.Presenter presenter) {
        this.presenter = (RelatedRecomListPresenter) presenter;
    }
}
