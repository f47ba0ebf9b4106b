/*
 * Shows a paged, pull-to-refresh list of certification records and opens a detail screen for the
 * row that was tapped. loadData builds the presenter and one AuthInfoParams object, and loadMore
 * and onRefresh reuse that object, changing only its page number. Results come back through
 * handleReviewList, which rewrites each record's audit reason into display text, hands the page to
 * the adapter and advances pageIndex. When the detail screen returns, the matching row is marked
 * as read. Rows with a video player stop all playback when they scroll out of view, unless
 * something is in full screen.
 */
package com.dravator.certification.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.subscribe.AuthInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;
import com.dravator.certification.adapter.CertificationInfoAdapter;
import com.dravator.modle_media_certification.R;

import player.AudioPlayerManager;

@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BaseLRecyclerViewFragment implements AuthInfoWrapper.View {

    public AuthInfoPresenter presenter;
    /**
     * This one object is shared by loadData, loadMore and onRefresh, so those two depend on
     * loadData having run first.
     */
    public AuthInfoParams params;
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CertificationInfoAdapter<>(hostActivity);
    }

    @Override
    public void loadMore() {
        params.setPageNum(pageIndex);
        presenter.requestReviewList(params);
    }

    @Override
    public void loadData() {
        ARouter.getInstance().inject(this);
        // The page size goes into the request and also into refreshComplete in handleReviewList
        // and handleError.
        pageSize2 = 20;
        if (presenter == null) {
            // The presenter is built only when none exists, so repeated loadData calls reuse it
            // until onDestroy clears it.
            presenter = new AuthInfoPresenter(hostActivity, this);
            presenter.start();
        }
        // loadMore sends this same object after setting its page number to the current page.
        params = new AuthInfoParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize2);
        presenter.requestReviewList(params);
        // Shows empty-layout state 2 until a reply arrives; handleReviewList then switches it to 4
        // or 9, and handleError to 4 or 1.
        emptyLayout.setErrorType(2);
    }

    @Override
    public void itemClick(int position, Object model, View v) {
        AuthInfoResponse response = (AuthInfoResponse) model;
        // The tapped record goes to the detail screen with request code 1000; onActivityResult
        // acts when the returned result code is 1000.
        ARouter.getInstance().build("/mc/activity/AuthInfoDetailActivity")
                .withParcelable("AuthInfoResponse", response)
                .navigation(hostActivity, 1000);
    }

    @Override
    public void initRecyclerView() {
        if (adapter == null) {
            // The adapter is created only if none exists, so an adapter kept from earlier survives
            // a re-created view.
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        dividerDecoration = new DividerDecoration.Builder(hostActivity)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.core.R.dimen.lrecyclerview_divider_padding)
                .setColor(ContextCompat.getColor(hostActivity, R.color.common_line))
                .build();
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.core.R.string.list_footer_loading),
                getString(com.dravator.basic.core.R.string.list_footer_end),
                getString(com.dravator.basic.core.R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        recyclerView.setOnRefreshListener(this::refreshData);
        emptyLayout.setOnLayoutClickListener(this);
        isViewInitialized = true;

        // Stops playback for rows leaving the screen. If the detached row has a video player that
        // is not in full screen, nothing happens while the activity is in full screen; otherwise a
        // playing player causes every video to be released.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                XYVideoPlayer videoPlayer = view.findViewById(com.dravator.basic.core.R.id.video_view);
                if (videoPlayer != null && !videoPlayer.isIfCurrentIsFullscreen()) {
                    if (AudioPlayerManager.isFullScreen(hostActivity)) {
                        return;
                    }
                    if (videoPlayer.isInPlayingState()) {
                        AudioPlayerManager.releaseAllVideos();
                        return;
                    }
                }
            }
        });
        rootView.findViewById(R.id.base_root).setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_bg_f6_262628));
    }

    /**
     * This wrapper and refreshData are passed as method references to the recycler's load-more and
     * refresh listeners.
     */
    private void loadMoreData() {
        loadMore();
    }

    private void refreshData() {
        onRefresh();
    }

    @Override
    public void setPresenter(AuthInfoWrapper.Presenter presenter) {
    }

    @Override
    public void handleReviewList(AuthInfoResponse response) {
        // The refresh indicator is finished before the list changes, so a pull-to-refresh spinner
        // stops even if the page is empty.
        recyclerView.refreshComplete(pageSize2);
        // Turns each record's audit reason into display text by status: "2" gives the failure
        // text, "0" the checking text, and each adds "," plus the server reason when one exists
        // (for example, the failure text followed by ",blurry"). "1" always shows the success
        // text, and any other status leaves the reason unchanged.
        for (int i = 0; i < response.getList().size(); i++) {
            AuthInfoResponse infoResponse = (AuthInfoResponse) response.getList().get(i);
            String auditStatus = infoResponse.getAuditStatus();
            switch (auditStatus) {
                case "2":
                    if (TextUtils.isEmpty(infoResponse.getAuditReason())) {
                        infoResponse.setAuditReason(getString(R.string.check_failuer));
                    } else {
                        infoResponse.setAuditReason(String.format("%s%s%s", getString(R.string.check_failuer), ",", infoResponse.getAuditReason()));
                    }
                    break;
                case "1":
                    infoResponse.setAuditReason(getString(R.string.check_success_list));
                    break;
                case "0":
                    if (TextUtils.isEmpty(infoResponse.getAuditReason())) {
                        infoResponse.setAuditReason(getString(R.string.mc_checking));
                    } else {
                        infoResponse.setAuditReason(String.format("%s%s%s", getString(R.string.mc_checking), ",", infoResponse.getAuditReason()));
                    }
                    break;
            }
        }
        // The first argument is true only on page 1, so a refresh is treated differently from
        // later pages.
        adapter.replaceList(pageIndex == 1, response.getList());
        // State 4 is used when rows exist and 9 when the list is still empty.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.setErrorType(9);
        }
        // With 3 pages, the reply for page 3 sets no-more. pageIndex then becomes 4, which is the
        // page the next loadMore would request.
        recyclerView.setNoMore(pageIndex >= response.getPages());
        pageIndex++;
    }

    @Override
    public void handleError(boolean isDisplayError, String pageName, int typeCode, String msg) {
        // Only errors from AuthInfoListLogic are handled. With rows on screen the list stays
        // visible and the spinner stops; with no rows, error state 1 is shown.
        if (TextUtils.equals(pageName, AuthInfoListLogic.class.getName())) {
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(4);
                recyclerView.refreshComplete(pageSize2);
            } else {
                emptyLayout.setErrorType(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            // The detail screen sends the id of the record it displayed. Every row with that id is
            // marked read and redrawn on its own, so the rest of the list keeps its position.
            String readTag = data.getStringExtra("read_TAG");
            if (!TextUtils.isEmpty(readTag)) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    AuthInfoResponse response = (AuthInfoResponse) adapter.getDataList().get(i);
                    if (TextUtils.equals(response.getId(), readTag)) {
                        response.setReadStatus(AuthInfoResponse.STATUS_READ);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Clearing the field makes a later loadData build a new presenter rather than call one
            // that was destroyed.
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so that handleReviewList passes true to replaceList and counts the next
        // pages from 2.
        pageIndex = 1;
        params.setPageNum(1);
        presenter.requestReviewList(params);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
