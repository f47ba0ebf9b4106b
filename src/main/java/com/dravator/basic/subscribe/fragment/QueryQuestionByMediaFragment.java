/*
 * Lists the questions and answers attached to one media id, page by page, through a presenter that
 * answers with handleQueryQuestionByMedia or handleError. loadData reads the media id and source
 * type from the arguments and asks for the page held in pageIndex. Each successful page advances
 * pageIndex, and onRefresh resets it to 1. Results switch the screen between the list and a scroll
 * view that holds the empty or error state. Taps on a row or its status view open a pay or detail
 * page, taps on the two record players play audio, and praise events from EventBus update one row
 * in place.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

import app.user.UserManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;

@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseLRecyclerViewFragment
        implements QueryQuestionByMediaWrapper.View {

    /**
     * Argument key under which newInstance stores the media id; loadData reads it back with the
     * same key.
     */
    public static final String FLAG = "QueryQuestionByMediaFragment";
    /**
     * Argument key for the source type, read into questionFrom and passed on to the question
     * detail page.
     */
    public static final String TYPE = "type";

    public QueryQuestionByMediaWrapper.Presenter presenter;
    public MediaCommonAdapter mediaAdapter;
    public String mediaId;
    public int questionFrom;
    public NestedScrollView nestedScrollView;
    public TextView questionButton;

    public int selectedIndex = -1;

    public static QueryQuestionByMediaFragment newInstance(int type, String mediaId) {
        return newInstance(type, mediaId, false);
    }

    /**
     * Builds the fragment through its ARouter route and packs the media id, type and button flag
     * as arguments. The two-argument overload passes false, so the question button stays hidden.
     */
    public static QueryQuestionByMediaFragment newInstance(int type, String mediaId, boolean isShowQuestionBtn) {
        return (QueryQuestionByMediaFragment) ARouter.getInstance()
                .build("/subscribe/fragment/QueryQuestionByMediaFragment")
                .withString(QueryQuestionByMediaFragment.FLAG, mediaId)
                .withInt(QueryQuestionByMediaFragment.TYPE, type)
                .withBoolean("isShowQuestionBtn", isShowQuestionBtn)
                .navigation();
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
            this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Creates and starts its own presenter only when none was injected through setPresenter.
     * Without arguments no request is sent and mediaId stays null, so a later tap on the empty
     * area only shows the loading state.
     */
    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new QueryQuestionByMediaPresenter(hostActivity, this);
            presenter.start();
        }
        if (mediaAdapter != null) {
            mediaAdapter.setType(111);
        }
        if (getArguments() != null) {
            mediaId = getArguments().getString(QueryQuestionByMediaFragment.FLAG);
            questionFrom = getArguments().getInt(QueryQuestionByMediaFragment.TYPE);
            // While the first page loads, the scroll view is shown in place of the list, so the
            // loading state set next is visible.
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoading();
            requestQuestions();
        } else {
            showEmptyError();
        }
        if (nestedScrollView != null) {
            nestedScrollView.setOnClickListener(this::onEmptyViewClick);
        }
        // Child-view taps (the status view and the two record players) go to onItemChildClick.
        mediaAdapter.setItemViewClickListener(this::onItemChildClick);
    }

    /**
     * Puts the empty layout into state 2, and does nothing while the layout is not yet bound.
     */
    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(2);
        }
    }

    /**
     * Retry from the empty or error area; with no media id only the loading state is shown and no
     * request is sent.
     */
    private void onEmptyViewClick(View view) {
        showLoading();
        if (!TextUtils.isEmpty(mediaId)) {
            onRefresh();
        }
    }

    /**
     * Routes taps on views inside a row by view id; position indexes the adapter's data list, so
     * it must be that row's own position.
     */
    public final void onItemChildClick(BaseRecyclerAdapter baseQuickAdapter, View view, int position) {
        SubscribeQABean item = (SubscribeQABean) baseQuickAdapter.getDataList().get(position);
        if (view.getId() == R.id.qa_status) {
            // Paid questions from another site go to that site's pay page
            if (item.getPrice() > 0 && !TextUtils.equals(item.getSiteId(),
                    AppThemeInstance.getInstance().getSiteId2())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("otherSite", item.getSiteId());
                NavigationHelper.startActivity("/news/OherSitePayActivity", mBundle);
                return;
            }
            Bundle mBundle = new Bundle();
            mBundle.putString("id", item.getId());
            mBundle.putString("mediaId", item.getMediaId());
            mBundle.putInt("media_position", position);
            mBundle.putInt("questionFrom", questionFrom);
            NavigationHelper.startActivity("/subscribe/QuestionDetailActivity", mBundle);
        } else if (view.getId() == R.id.rpv_question) {
            // Releasing first drops any previous source, so the player restarts on this question's
            // recording.
            XYRecordPlayer recordPlayer = (XYRecordPlayer) view;
            recordPlayer.release();
            recordPlayer.setUp(item.getFileUrl(), false, "");
            recordPlayer.startPlayLogic();
        } else if (view.getId() == R.id.rpv_replay) {
            // The reply player plays the recording of the first child entry, so this branch
            // expects the item to carry at least one child.
            XYRecordPlayer recordPlayer = (XYRecordPlayer) view;
            recordPlayer.release();
            recordPlayer.setUp(((SubscribeQAChildBean) item.getList().get(0)).getFileUrl(), false, "");
            recordPlayer.startPlayLogic();
        }
    }

    /**
     * Stops any playing audio before leaving the list, then routes the same way as the status
     * view: a priced item from a site other than the app's goes to that site's pay page, anything
     * else goes to the question detail with its row position.
     */
    @Override
    public void itemClick(int i, Object data, View view) {
        AudioPlayerManager.stop();
        SubscribeQABean obj = (SubscribeQABean) data;
        if (obj.getPrice() > 0 && !TextUtils.equals(obj.getSiteId(), AppThemeInstance.getInstance().getSiteId2())) {
            Bundle bundle = new Bundle();
            bundle.putString("otherSite", obj.getSiteId());
            NavigationHelper.startActivity("/news/OherSitePayActivity",
                    bundle);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", obj.getId());
        bundle.putString("mediaId", obj.getMediaId());
        bundle.putInt("media_position", i);
        bundle.putInt("questionFrom", questionFrom);
        NavigationHelper.startActivity("/subscribe/QuestionDetailActivity",
                bundle);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * Kept in mediaAdapter because paging, visibility checks and praise updates all read it
     * directly.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        mediaAdapter = new MediaCommonAdapter(hostActivity);
        return mediaAdapter;
    }

    /**
     * A pull to refresh restarts at page 1, while loadMore keeps the current pageIndex, which the
     * last successful page has already advanced.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestQuestions();
    }

    @Override
    public void loadMore() {
        requestQuestions();
    }

    /**
     * Ends the refresh or load-more indicator either way. When rows are already shown, the list
     * stays and its network-error retry re-requests the same pageIndex, because a failed page does
     * not advance it. With no rows, the message goes into the scroll view area.
     */
    @Override
    public void handleError(boolean model, String errorCode, int errorType, String message) {
        recyclerView.refreshComplete(pageSize2);
        if (mediaAdapter.getItemCount() > 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(this::retryLoad);
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showErrorMessage(message);
        }
    }

    private void retryLoad() {
        loadMore();
    }

    /**
     * The no-more check runs before pageIndex advances. With 3 pages and pageIndex 3, setNoMore
     * gets true and pageIndex becomes 4. An empty result with 0 pages also ends paging at page 1.
     */
    @Override
    public void handleQueryQuestionByMedia(QueryQuestionByCodeBean bean) {
        recyclerView.setNoMore(pageIndex >= bean.getPages());
        recyclerView.refreshComplete(pageSize2);
        // The flag is true only for page 1, after the first load or onRefresh, so the adapter is
        // told whether this is the first page.
        mediaAdapter.replaceList(pageIndex == 1, bean.getList());
        pageIndex++;
        if (mediaAdapter.getItemCount() > 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // An empty result leaves the scroll view visible with the empty layout in state 9.
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * Sends the current pageIndex with hasChild set to 1. Once onDestroy has cleared the
     * presenter, calls here do nothing.
     */
    private void requestQuestions() {
        if (presenter != null) {
            QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
            params.mediaId = mediaId;
            params.pageNum = pageIndex;
            params.hasChild = 1;
            presenter.queryQuestionByMedia(params);
        }
    }

    /**
     * Pauses the shared audio player when the fragment stops being visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            AudioPlayerManager.pause();
        }
    }

    /**
     * Stops the shared player when the view is torn down, so audio from this list does not keep
     * playing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayerManager.stop();
    }

    /**
     * Destroys and clears the presenter, so late calls to requestQuestions are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Runs on the main thread. The position is bounds-checked and the row's id must equal the
     * event's question id, so an event with a stale position or one meant for another list changes
     * nothing instead of updating the wrong row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseCount(QuestionPraiseEvent event) {
        if (event.position < mediaAdapter.getDataList().size()) {
            SubscribeQABean subscribeQABean = (SubscribeQABean) mediaAdapter.getDataList().get(event.position);
            if (TextUtils.equals(subscribeQABean.getId(), event.questionId)) {
                subscribeQABean.setPraiseCount(event.count);
                subscribeQABean.setIsPraise(event.praiseState);
                mediaAdapter.notifyItemChanged(event.position);
            }
        }
    }

    /**
     * Binds the scroll view and question button before super.initRecyclerView, and adds the
     * divider after it. The button opens the question input page with questionFrom 111 for
     * logged-in users and the login page otherwise. It is hidden unless the arguments carry
     * isShowQuestionBtn as true, so this method needs arguments to be set.
     */
    @Override
    public void initRecyclerView() {
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        questionButton = rootView.findViewById(R.id.iv_question);
        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mediaId", mediaId);
                    bundle.putInt("questionFrom", 111);
                    NavigationHelper.navigateIfLoggedIn("/subscribe/InputQuestionActivity", hostActivity, bundle);
                } else {
                    NavigationHelper.openLogin(hostActivity);
                }
            }
        });
        super.initRecyclerView();
        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dp_6)
                .setColor(Color.parseColor("#33E5E5E5"))
                .build());
        boolean isShowQuestionBtn = getArguments().getBoolean("isShowQuestionBtn", false);
        questionButton.setVisibility(isShowQuestionBtn ? View.VISIBLE : View.GONE);
    }
}
