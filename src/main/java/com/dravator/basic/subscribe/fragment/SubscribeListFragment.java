/*
 * Shows a paged list of media items, each a NewsItemBean carrying a SubscribeBean, for a keyword
 * and style card id, with a follow button per row. The base list fragment drives loadData,
 * onRefresh and loadMore, which all go through loadPage to request 15 items per page from the
 * presenter. handleStyleCardMediaResult takes the current page from the response, sets the no-more
 * state and fills or extends the adapter. search switches the fragment into search mode with a new
 * keyword. Follow and unfollow replies update the matching rows in place.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribesAdapter;

import app.user.UserManager;

import app.filepicker.NavigationHelper;

@Route(path = "/subscribe/fragment/SubscribeListFragment")
public class SubscribeListFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View, BaseRecyclerAdapter.ItemViewClickListener {
    public SubscribeSearchKeywordPresenter searchPresenter;
    public String keyword;
    /**
     * searchType picks the empty state when no rows are shown: 7 for TYPE_SEARCH, 9 for any other
     * value.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_NORMAL = 2;
    public int searchType;
    /**
     * Sent with every page request alongside the keyword.
     */
    public String styleCardId;

    public static SubscribeListFragment newInstance(int type, String keyword, String cardId) {

        return (SubscribeListFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                .withString("keyword", keyword).withInt("type", type)
                .withString("styleCardId", cardId).navigation();
    }

    /**
     * Creates the adapter only once and returns the same instance on later calls.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            adapter = new SubscribesAdapter(context, 0);
        }
        return adapter;
    }


    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // The base divider is removed before its replacement is added, so the list never draws two
        // decorations.
        recyclerView.removeItemDecoration(dividerDecoration);
        // Replacement divider: 0.5 dp high, with 12 dp padding, in the theme's small background
        // color.
        dividerDecoration = new DividerDecoration.Builder(hostActivity).setHeight((float) DensityUtils2.dp2px(0.5f))
                .setColor(ContextCompat.getColor(hostActivity, R.color.theme_small_bg_color))
                .setPadding((float) DensityUtils2.dp2px(12f)).build();
        recyclerView.addItemDecoration(dividerDecoration);

        // The arguments written by newInstance are read here, and the keyword is also handed to
        // the adapter as its category.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            searchType = getArguments().getInt("type");
            styleCardId = getArguments().getString("styleCardId");
            // The cast relies on the adapter having been built by createAdapter; this fragment is
            // registered as the row-view click listener.
            if (null != adapter) {
                ((SubscribesAdapter) adapter).setCategory(keyword);
                adapter.setItemViewClickListener(this);
            }
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    /**
     * pageIndex is not advanced here; it changes only when a response arrives, so after a failed
     * load the next loadMore asks for the same page again. With pageIndex 2 this requests page 3.
     */
    @Override
    public void loadMore() {
        loadPage(pageIndex + 1);
    }

    @Override
    public void loadData() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    /**
     * Creates the presenter on first use unless setPresenter has already supplied one.
     */
    private void loadPage(int page) {
        if (searchPresenter == null) {
            searchPresenter = new SubscribeSearchKeywordPresenter(context, this);
        }
        SearchMediaItemParams itemParams = new SearchMediaItemParams();
        itemParams.setKeyword(keyword);
        itemParams.setPageNum(page);
        itemParams.setPageSize(15);
        itemParams.setStyleCardId(styleCardId);
        searchPresenter.requestStyleCardMedia(itemParams);
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
        emptyLayout.setErrorType(4);
        // The page number comes from the server reply, e.g. a reply for page 3 sets pageIndex 3,
        // so the next loadMore asks for page 4.
        pageIndex = result.getPageNum();
        recyclerView.refreshComplete(result.getPageSize());
        // No more pages once the current page reaches the total, e.g. pageNum 3 with 3 pages.
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
        if (result.getList() != null) {
            // Only page 1 is loaded with the replace flag set; later pages are passed with it
            // false.
            adapter.replaceList(result.getPageNum() == 1, result.getList());
            updateErrorView();
        } else {
            updateErrorView();
        }
    }

    /**
     * Any rows give type 4. An empty list gives 7 in search mode and 9 otherwise.
     */
    public final void updateErrorView() {
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.setErrorType(searchType == TYPE_SEARCH ? 7 : 9);
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult listResult) {

    }

    @Override
    public void itemClick(int position, Object item, View v) {
        if (item instanceof NewsItemBean) {
            SubscribeBean subscribeBean = ((NewsItemBean) item).getSubscribeBean();
            if (subscribeBean != null) {
                NavigationHelper.openSubscribeMedia(subscribeBean);
            }

        }
    }

    /**
     * The empty layout is reset to type 4 first. Search errors go to the base class handler, while
     * follow and unfollow errors only toast the message with the code appended, e.g. "failed" and
     * 500 show "failed500".
     */
    @Override
    public void handleError(boolean show, String apiName, int code, String message) {
        emptyLayout.setErrorType(4);
        if (SearchMediaItemLogic.class.getName().equals(apiName)) {
            super.handleError(code, message);
        } else if (FollowMediaLogic.class.getName().equals(apiName)) {
            ToastUtils2.show(message + code);
        } else if (DelFollowMediaLogic.class.getName().equals(apiName)) {
            ToastUtils2.show(message + code);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Rows are matched on the NewsItemBean id, the same id itemViewClick sends in the request, and
     * the change is written into that row's nested SubscribeBean before the row is refreshed.
     */
    public final void updateSubscribeState(String mediaId, boolean subscribe) {
        ToastUtils2.show(getString(subscribe ? R.string.string_focus : R.string.cancle_focus));
        if (adapter.getDataList() != null && !adapter.getDataList().isEmpty()) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(i);
                if (newsItemBean != null) {
                    SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
                    if (mediaId.equals(newsItemBean.getId())) {
                        subscribeBean.setIsSubscribe(subscribe ? 1 : 0);
                        adapter.notifyItemChanged(i);
                    }
                }

            }
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Uses the adapter passed in, not the field. Only btn_subs on a row that has a SubscribeBean
     * acts; isSubscribe 1 sends an unfollow and any other value a follow, and a logged-out user is
     * sent to login instead.
     */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {

        NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(position);
        if (newsItemBean != null) {
            SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
            if (subscribeBean != null) {
                if (view.getId() == R.id.btn_subs) {
                    if (UserManager.getInstance().isLogin()) {
                        followSubscribe(newsItemBean.getId(), subscribeBean.getIsSubscribe() == 1);
                    } else {
                        NavigationHelper.openLogin(hostActivity);
                    }
                }

            }
        }
    }

    /**
     * Uses searchPresenter, which must already have been set by loadPage or setPresenter. desc
     * true sends an unfollow and false a follow, both with the logged-in user's id.
     */
    private void followSubscribe(String mediaId, boolean desc) {

        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());
        if (desc) {
            searchPresenter.requestDelSubscribe(followMediaParams);
        } else {
            searchPresenter.requestAddSubscribe(followMediaParams);
        }

    }

    /**
     * Switches to search mode with the new keyword, shows empty-layout type 2 and loads page 1.
     * Later pages use this keyword too.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        this.searchType = TYPE_SEARCH;
        this.pageIndex = 1;
        emptyLayout.setErrorType(2);
        loadPage(pageIndex);
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        // The presenter must be a SubscribeSearchKeywordPresenter, and loadPage will reuse it
        // instead of creating another.
        this.searchPresenter = (SubscribeSearchKeywordPresenter) presenter;
    }

}
