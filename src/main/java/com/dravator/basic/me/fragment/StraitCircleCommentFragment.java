/*
 * Shows the user's comments in strait circle posts as a paged list and opens the post when a
 * comment is tapped. A CommentListPresenter that initRecyclerView creates requests each page
 * through requestStraitCircleCommentList. Results come back to handleStraitCircleCommentListResult
 * or handleError. There is no long-press deletion here, unlike the news and media comment lists.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

import app.filepicker.NavigationHelper;

/**
 * 海峡圈子评论列表
 */
@Route(path = "/me/activity/StraitCircleCommentFragment")
public class StraitCircleCommentFragment extends BaseLRecyclerViewFragment
        implements CommentListWrapper.View {

    public CommentListPresenter commentPresenter;

    /**
     * Builds the fragment with no arguments; nothing is set on it before it is attached.
     */
    public static StraitCircleCommentFragment newInstance() {
        return new StraitCircleCommentFragment();
    }

    @Override
    public void loadData() {
        emptyLayout.setErrorType(2);
        // Uses the current pageIndex, while onRefresh resets it to 1 first.
        loadStraitComments(pageIndex);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStraitComments(pageIndex);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter<PostCommentData>(getActivity());
        // Type 2 is used here, while the media list sets 1 and the news list sets none.
        commentAdapter.setType(2);
        return commentAdapter;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(dividerDecoration);
        // loadStraitComments uses this presenter, so this setup must finish before any page is
        // requested.
        commentPresenter = new CommentListPresenter(hostActivity, this);
        commentPresenter.start();
    }

    @Override
    public void loadMore() {
        // Asks for the next page without changing pageIndex; only a successful response moves the
        // field, so a failed load can be retried with the same page.
        loadStraitComments(pageIndex + 1);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        commentPresenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse result) {
        // Any status other than 200 is ignored, so list, pageIndex and footer stay as they were.
        if (result.status == 200) {
            pageIndex = result.getPageNum();
            // The first argument is true only when the server reports page 1.
            adapter.replaceList(pageIndex == 1, result.getList());
            emptyLayout.setErrorType(4);
            recyclerView.refreshComplete(pageSize2, result.getPages());
            // Example: pageNum 4 with pages 4 marks the end, while pageNum 3 with pages 4 leaves
            // load-more on.
            recyclerView.setNoMore(pageIndex >= result.getPages());
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void handleError(boolean isStraitCircleList, String url, int errorType, String msg) {
        super.handleError(errorType, msg);
        ToastUtils2.show(msg);
        // Ends the loading indicator even on failure. The empty layout is shown only when no rows
        // are loaded.
        recyclerView.refreshComplete(pageSize2);
        if (adapter.getDataList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentPresenter != null) {
            // After the presenter is destroyed and cleared, loadStraitComments must not be called.
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void itemClick(int position, Object obj, View v) {
        // Uses the clicked object rather than an index into the data list. Rows of any other type
        // are ignored.
        if (obj instanceof PostCommentData) {
            Bundle bundle = new Bundle();
            // The post's content id travels under KEY_POST_ID to the post detail route.
            bundle.putString("KEY_POST_ID", ((PostCommentData) obj).getContentId());
            NavigationHelper.startActivity("/topics/PostDetailActivity", bundle);
        }
    }

    private void loadStraitComments(int pageIndex) {
        MyCommentsParams commentsParams = new MyCommentsParams();
        commentsParams.setPageNum(pageIndex);
        commentsParams.setPageSize(pageSize2);
        // Asks the presenter for the given page with the page size from pageSize2.
        commentPresenter.requestStraitCircleCommentList(commentsParams);
    }
}
