/*
 * Searches media accounts by the "searchKey" argument and lets the user follow or unfollow them.
 * onCreateView registers with EventBus, reads the key, creates the presenter once and calls
 * loadData, which sends the search and sets up the list. The presenter calls back handleMediaList
 * or handleError for the search, and handleAddSubscribe or handleDelSubscribe for follow changes,
 * both of which patch the matching rows in place. Follow requests come from the row's subscribe
 * button or from SubscribeEvent bus events with target 2. EventBus registration and the presenter
 * last until onDestroy, which releases both.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.events.SubscribeEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;

import app.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

@Route(path = "/subscribe/fragment/SubcribeMeidaFragment")
public class SubcribeMeidaFragment extends BaseAbsFragment implements SubscribeSearchKeywordWrapper.View, BaseRecyclerAdapter.ItemClickListener {

    public SubscribeSearchKeywordPresenter searchPresenter;
    public List<SubscribeBean> mediaList;
    public SubscribeListAdapter subscribeAdapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public String searchKey;
    /**
     * Position from the last SubscribeEvent with target 2 handled by SubscribeHandle.
     */
    public int selectedPosition;


    /**
     * Builds the fragment through ARouter, storing the key under "searchKey", which onCreateView
     * reads back.
     */
    public static SubcribeMeidaFragment getNewInstance(String searchKey) {

        return (SubcribeMeidaFragment) ARouter.getInstance().build("/subscribe/fragment/SubcribeMeidaFragment")
                .withString("searchKey", searchKey).navigation();
    }

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.news_recyclerView);
        emptyLayout = view.findViewById(R.id.empty_view);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        initViews(view);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy, so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
        }
        // Reused when the view is recreated; it is only destroyed and cleared in onDestroy.
        if (searchPresenter == null) {
            searchPresenter = new SubscribeSearchKeywordPresenter(getContext(), this);
        }
        loadData();

        return view;
    }

    private void loadData() {

        // The search is sent before subscribeAdapter is created a few lines below, yet
        // handleMediaList and updateSubscribeState both use that adapter, so the adapter must be
        // in place before a response is handled.
        loadMediaList();
        // Tapping the empty layout repeats the same keyword search.
        emptyLayout.setOnClickListener(v -> onRetryClick(v));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subscribeAdapter = new SubscribeListAdapter(getContext(), 2);
        wrapperAdapter = new LRecyclerViewAdapter(subscribeAdapter);
        subscribeAdapter.setItemClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        // Clicks on views inside a row come here, separate from whole-row clicks handled by
        // itemClick.
        subscribeAdapter.setItemViewClickListener((adapter, view, position) -> onSubscribeButtonClick(adapter, view, position));

    }

    /**
     * Only the btn_subs view acts. isSubscribe 1 counts as followed, so the request is an
     * unfollow; any other value requests a follow. A user who is not logged in is sent to login
     * and no request is made.
     */
    private void onSubscribeButtonClick(BaseRecyclerAdapter adapter, View view, int position) {
        SubscribeBean subscribeBean = subscribeAdapter.getItemOrNull(position);
        if (view.getId() == R.id.btn_subs) {
            if (UserManager.getInstance().isLogin()) {
                followSubscribe(subscribeBean.getId(), subscribeBean.getIsSubscribe() == 1);
                // The first tracking argument is true when following (isSubscribe not 1) and false
                // when unfollowing, e.g. isSubscribe 1 gives false.
                PageInfoUtils.trackEvent(subscribeBean.getIsSubscribe() == 1 ? false : true, 1, subscribeBean.getId());
            } else {
                NavigationHelper.openLogin(hostActivity);
            }
        }
    }


    private void onRetryClick(View v) {
        loadMediaList();
    }

    /**
     * Left empty; the presenter this view uses is created in onCreateView.
     */
    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {

    }

    /**
     * 按搜索关键词加载媒体号列表
     */
    public final void loadMediaList() {
        SearchMediaItemParams itemParams = new SearchMediaItemParams();
        // searchKey stays null when the fragment had no arguments, and that null is sent as the
        // keyword.
        itemParams.setKeyword(searchKey);
        searchPresenter.requestMediaList(itemParams);
    }

    /**
     * desc true means the item is currently followed, so it is removed; false adds it. Both use
     * the logged-in user's id.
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


    @Override
    public void handleStyleCardMediaResult(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult listResult) {
        // The layout is reset to type 4 first, and switched to type 7 only if the adapter still
        // has no rows after the update.
        emptyLayout.setErrorType(4);
        mediaList = listResult.getList();
        // A null list leaves the adapter's earlier rows untouched; they then decide whether type 7
        // is shown.
        if (mediaList != null) {
            subscribeAdapter.replaceList(true, listResult.getList());
        }
        if (subscribeAdapter.getDataList().isEmpty()) {
            emptyLayout.setErrorType(7);
        }
    }

    @Override
    public void handleError(boolean show, String apiName, int code, String message) {
        // Only search failures change the empty layout, to type 9; failed follow or unfollow
        // requests leave the screen as it is.
        if (TextUtils.equals(apiName, SearchMediaItemLogic.class.getName())) {
            emptyLayout.setErrorType(9);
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
     * Toasts the new state, then scans every row and sets isSubscribe to 1 or 0 on each row whose
     * id equals mediaId, refreshing only those rows. If two rows share the id, both are updated;
     * if none match, only the toast appears.
     */
    private void updateSubscribeState(String mediaId, boolean subscribe) {
        ToastUtils2.show(getString(subscribe ? R.string.string_focus : R.string.cancle_focus));
        if (subscribeAdapter.getDataList() != null && !subscribeAdapter.getDataList().isEmpty()) {
            for (int i = 0; i < subscribeAdapter.getDataList().size(); i++) {
                SubscribeBean subscribeBean = (SubscribeBean) subscribeAdapter.getDataList().get(i);
                if (mediaId.equals(subscribeBean.getId())) {
                    subscribeBean.setIsSubscribe(subscribe ? 1 : 0);
                    subscribeAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Handles follow changes posted from elsewhere on the main thread. Only target 2 is acted on;
     * the numeric item id becomes the media id string, isSubs true sends a follow and false an
     * unfollow, and the reply comes back through handleAddSubscribe or handleDelSubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent event) {
        if (event.getTarget() == 2) {
            selectedPosition = event.getPosition();
            FollowMediaParams followMediaParams = new FollowMediaParams();
            followMediaParams.setMediaId(String.valueOf(event.getItemId()));
            followMediaParams.setUserId(UserManager.getInstance().getUserId());
            if (event.isSubs()) {
                searchPresenter.requestAddSubscribe(followMediaParams);
            } else {
                searchPresenter.requestDelSubscribe(followMediaParams);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreateView, so events keep arriving
        // while the view is rebuilt but stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (searchPresenter != null) {
            searchPresenter.destroy();
            // Cleared so a later onCreateView on this instance would build a new presenter.
            searchPresenter = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Audio playback is paused each time the fragment stops being visible to the user.
            AudioPlayerManager.pausePlayback();
        }
    }

    @Override
    public void itemClick(int position, Object item, View v) {
        // Position indexes the adapter's data list directly, and the row must be a SubscribeBean.
        SubscribeBean subscribeBean = (SubscribeBean) subscribeAdapter.getDataList().get(position);
        NavigationHelper.openSubscribeMedia(subscribeBean);
    }
}
