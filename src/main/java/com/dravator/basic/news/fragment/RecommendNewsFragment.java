/*
 * Shows a recommended-news channel on top of the first-channel news list, using its own layout in
 * place of the base one. onBindViewBefore inflates listBinding, and setRefreshListWidget,
 * initWidget and the empty-state methods all read their views from it, so it must run before them.
 * After each content load, a tip reports how many items are flagged as recommended. The close icon
 * on a row opens a dislike popup. The dislike is posted on an IO thread; on success it removes the
 * item from the locally cached channel content, then from the adapter on the main thread.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;
import com.dravator.basic.news.widget.DislikePopup;

import app.user.UserManager;

import java.util.Iterator;
import java.util.List;

import api.NewsApiService;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends FirstNewsFragment {

    /**
     * Replaces the base content view inside layContent; every view this fragment touches is taken
     * from this binding.
     */
    public FragmentRecommendNewsListBinding listBinding;
    /**
     * The same view as refreshLayout, kept with its own type so setRecommend and setTips can be
     * called on it.
     */
    public RecommendSmartRefreshLayout         recommendRefreshLayout;

    @Override
    public void setRefreshListWidget() {
        // The base setup runs first, then refreshLayout and recyclerView are repointed at this
        // layout's views so the inherited loading code drives them.
        super.setRefreshListWidget();
        refreshLayout = listBinding.refreshLayout;
        recyclerView = listBinding.recyclerView;
        recommendRefreshLayout = listBinding.refreshLayout;
        // Recommend mode starts on; handleNewsContent later sets it from each result's success
        // flag.
        recommendRefreshLayout.setRecommend(true);
    }

    @Override
    public void handleNewsContent(NewsContentResult newsContentResult) {
        // Recommend mode follows the success flag of the result and is set before the base class
        // handles the content.
        recommendRefreshLayout.setRecommend(newsContentResult.isSuccess());
        super.handleNewsContent(newsContentResult);
        // Counts only the items flagged as recommended, e.g. 10 items with 3 flagged give 3 in the
        // tip; a null or empty list leaves 0 and selects the no-content tip.
        int recommendSize = 0;
        List<NewsItemBean> list = newsContentResult.getList();
        if (list != null && !list.isEmpty()) {
            for (NewsItemBean item : list) {
                if (item.isRecommend()) {
                    recommendSize++;
                }
            }
        }
        recommendRefreshLayout.setTips(recommendSize == 0 ? getString(R.string.news_refresh_recommend_no_content)
                : getString(R.string.news_refresh_complete, getString(R.string.app_name), recommendSize));
        // Only a refresh jumps to the top, not a load-more; posting runs the scroll after the
        // current handling of the new data.
        if (isRefresh) {
            recyclerView.post(this::scrollToTop2);
        }
    }

    /**
     * A dislike with section set is sent as feedback only; without it, a successful response also
     * removes the item from the cache and the list.
     */
    public final void submitDislike(String newsId, int position, String reason, boolean section) {
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(newsId, reason);
        // The user's id is attached only when logged in; otherwise the dislike is sent without it.
        if (UserManager.getInstance().isLogin()) {
            params.setM2oId(UserManager.getInstance().getUserInfo().getM2oId());
        }
        // The map step sits before observeOn, so with subscribeOn(io) the cache read and write
        // happen on an IO thread, not the main thread.
        RetrofitManager.getInstance()
                .create(NewsApiService.class)
                .postRecommendNewsDislike(params)
                .map(new Function<ObjBoolResponse, ObjBoolResponse>() {
                    @Override
                    public ObjBoolResponse apply(ObjBoolResponse objBoolResponse) throws Exception {
                        // Drop the disliked item from the locally cached channel list
                        if (objBoolResponse.isObj() && !section) {
                            LocalDataManager dataManager = new LocalDataManager(context);
                            NewsContentResult
                                    newsContentResult = dataManager.getNewsContent(channelBean.getId());
                            // A channel with no cached content or list is left untouched and
                            // nothing is saved.
                            if (newsContentResult != null && newsContentResult.getList() != null) {
                                List<NewsItemBean> list = newsContentResult.getList();
                                Iterator<NewsItemBean> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    NewsItemBean item = iterator.next();
                                    if (TextUtils.equals(item.getContentId(), newsId)) {
                                        // Only the first entry with a matching content id is
                                        // removed.
                                        iterator.remove();
                                        break;
                                    }
                                }
                                // The whole edited result is written back under the same channel
                                // id.
                                dataManager.saveNewsContent(channelBean.getId(), newsContentResult);
                            }
                        }
                        // The response passes through unchanged, so onNext sees the same success
                        // flag.
                        return objBoolResponse;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjBoolResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjBoolResponse o) {
                        // Uses the same condition as the map step, so the adapter and the cache
                        // drop the item together.
                        if (o.isObj() && !section) {
                            // Matches by content id instead of the clicked position, so the right
                            // row is removed even if rows moved while the request was pending.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                Object current = adapter.getItem(i);
                                if (current instanceof NewsItemBean
                                        && TextUtils.equals(((NewsItemBean) current).getContentId(), newsId)) {
                                    adapter.removeAt(i);
                                    break;
                                }
                            }
                        }
                        // The toast is shown for any response, even one whose success flag is
                        // false; section picks a thank-you text, otherwise a note that similar
                        // content will be shown less.
                        ToastUtils2.show(section ? "感谢您的吐槽" : "将减少类似内容推荐");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Refresh events are ignored until the fragment has loaded on resume, and while it is
        // hidden.
        if (!isResumeLoaded()) {
            return;
        }
        if (!isResumeLoaded()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        recyclerView.smoothScrollToPosition(0);
        // The refresh starts 200 ms after the smooth scroll to the top begins.
        recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Swaps the base view out of the title layout's content area for the recommend list
        // layout.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        listBinding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(listBinding.getRoot());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // rootView is repointed at the new layout's root.
        rootView = listBinding.baseRoot;
        listBinding.emptyView.setOnLayoutClickListener(v -> {
            // A tap on the empty view starts a refresh only when the layout is idle, so it cannot
            // start a second refresh or load-more.
            if (refreshLayout.getState() == RefreshState.None) {
                hideEmptyLayout();
                refreshLayout.autoRefresh();
            }
        });
        // The list style and the click listener are set only for a NewsListAdapter; the listener
        // routes row clicks to itemViewClick.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setListStyle(107);
            ((NewsListAdapter) adapter).setItemViewClickListener(this);
        }
    }

    @Override
    public void showLoading() {
        // Loading and no-content both show the scroll view that holds the empty view;
        // hideEmptyLayout hides it again.
        listBinding.nestedScrollView.setVisibility(View.VISIBLE);
        listBinding.emptyView.setErrorType(2);
    }

    @Override
    public void showNoContent() {
        listBinding.nestedScrollView.setVisibility(View.VISIBLE);
        listBinding.emptyView.showError(9, getString(R.string.news_refresh_no_content));
    }

    @Override
    public void hideEmptyLayout() {
        listBinding.nestedScrollView.setVisibility(View.GONE);
    }

    public final void scrollToTop2() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void getData() {
        // Nothing is requested while the presenter or the channel is missing.
        if (presenter == null) {
            return;
        }

        ChannelBean channelBean = getChannelBean();
        if (channelBean == null) {
            return;
        }
        // outerRefresh is the inverse of isResumeLoaded at the moment of the request.
        boolean outerRefresh = !isResumeLoaded();
        presenter.requestNewsData(channelBean, pageNum, outerRefresh);
    }

    @Override
    public boolean isFirstChannel() {
        return getChannelBean().getIndex() == 0;
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        super.itemViewClick(adapter, view, position);
        // Only the close icon opens the dislike popup; other clicks get just the base handling.
        if (view.getId() == R.id.iv_news_close) {
            // The item is captured here, so the popup callback submits the content id of the row
            // that was tapped.
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            DislikePopup dislikePopup = new DislikePopup(context);
            dislikePopup.setOnDeleteListener(new DislikePopup.DislikeListener() {
                @Override
                public void delete(String reason, boolean section) {
                    submitDislike(item.getContentId(), position, reason, section);
                }
            });
            dislikePopup.show(view, position);
        }
    }
}
