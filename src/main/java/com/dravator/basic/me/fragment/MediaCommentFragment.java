/*
 * Shows the user's media comments as a paged list and lets the user delete one by long-pressing
 * it. Pages are requested through a CommentListPresenter that initRecyclerView creates, so it must
 * run before loadData, onRefresh or loadMore. Results come back through
 * handleMediaCommentListResult or handleError. Deletion goes from the long press to a bottom
 * sheet, then a confirm popup whose MediaCommentDeleteConfirm calls deleteComment. deleteComment
 * calls CommentApi directly and removes the row on success. pageIndex only moves when a successful
 * response reports its page number.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SiteThemeApplier;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.ConfirmPopView2;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

import java.util.HashMap;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.CommentApi;

import app.filepicker.NavigationHelper;

@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseLRecyclerViewFragment
        implements CommentListWrapper.View {
    public CommentListPresenter commentPresenter;

    @Override
    public void loadData() {
        emptyLayout.setErrorType(2);
        // Uses whatever pageIndex currently holds rather than resetting it, unlike onRefresh.
        loadMediaComments(pageIndex);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the first page is asked for again; a successful response
        // then sets pageIndex from the server's own page number.
        pageIndex = 1;
        loadMediaComments(pageIndex);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter<MyMediaComment>(getActivity());
        // The news comment list leaves this type unset and the strait circle list uses 2.
        commentAdapter.setType(1);
        return commentAdapter;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Drops the divider decoration the base class keeps in dividerDecoration, so rows are
        // drawn without it.
        recyclerView.removeItemDecoration(dividerDecoration);
        // Every load method uses this presenter, so initRecyclerView has to run before any page is
        // requested.
        commentPresenter = new CommentListPresenter(hostActivity, this);
        commentPresenter.start();
        // initLongClick does nothing if adapter is still null at this point, so it must stay after
        // super.initRecyclerView.
        initLongClick();
    }

    private void initLongClick() {
        if (null == adapter) {
            return;
        }
        // The listener is only installed when comment deletion is enabled in app config; otherwise
        // a long press does nothing here.
        if (AppConfigUtils.isCommentDeleteEnabled()) {
            adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // positions passed here are offset by one from the data list
                    position = position - 1;
                    // adapter here is the callback parameter, not the fragment's field. The
                    // shifted position is used both for this lookup and for the row removed after
                    // a successful delete. Example: a long press reported at 3 reads item 2 and,
                    // if deleted, removes row 2.
                    MyMediaComment item = (MyMediaComment) adapter.getItem(position);
                    if (item != null) {
                        showDeleteSheet(item.getId(), position);
                    }
                    // Returning true consumes the long-press.
                    return true;
                }
            });
        }
    }

    public final void showDeleteSheet(String commentId, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(hostActivity, R.style.Theme_Dialog_BottomSheet);
        View view = hostActivity.getLayoutInflater().inflate(R.layout.bottom_delete, null);
        // The sheet's confirm button leads to confirmDelete, and the cancel button only closes the
        // sheet.
        view.findViewById(R.id.share_btn).setOnClickListener((v) -> confirmDelete(commentId, position, dialog, v));
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The site theme is applied to the dialog's window before it is shown.
        SiteThemeApplier.getInstance().apply(dialog.getWindow());
        // The Material sheet container gets a transparent background so only the inflated layout's
        // own background shows; if the container is not found, its default background stays.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            bottomSheet.setBackgroundColor(hostActivity.getResources().getColor(R.color.transparent));
        }
        dialog.show();
    }

    public final void confirmDelete(final String commentId, final int position, final BottomSheetDialog dialog, View v) {
        // The sheet is closed right after the popup opens. The delete request is only sent if the
        // popup's confirm action fires through MediaCommentDeleteConfirm.
        new ConfirmPopView2(context, "删除评论后将不可恢复，确认删除？", "再想想",
                "确定", new MediaCommentDeleteConfirm(this, commentId, position)).showPopupWindow();
        dialog.dismiss();
    }

    @Override
    public void loadMore() {
        // Asks for the next page without changing pageIndex. The field only moves when a
        // successful response reports its page number, so after a failure the same next page is
        // asked for again.
        loadMediaComments(pageIndex + 1);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        commentPresenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {
        // Responses with any status other than 200 are ignored, so the list, pageIndex and the
        // load footer stay as they were.
        if (result.status == 200) {
            pageIndex = result.getPageNum();
            // The first argument is true only when the server reports page 1.
            adapter.replaceList(pageIndex == 1, result.getList());
            emptyLayout.setErrorType(4);
            recyclerView.refreshComplete(pageSize2, result.getPages());
            // Example: pageNum 3 with pages 3 marks the end, while pageNum 2 with pages 3 leaves
            // load-more on.
            recyclerView.setNoMore(pageIndex >= result.getPages());
            // Checked after the update, so a page that leaves the adapter with no items switches
            // to the empty state.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
    }

    @Override
    public void handleError(boolean isStraitCircleList, String url, int errorType, String msg) {
        super.handleError(errorType, msg);
        ToastUtils2.show(msg);
        // Ends the refresh or load-more indicator even on failure. The empty layout is hidden
        // while earlier rows remain and shown only when the list is empty.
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
        // The presenter is destroyed and the field cleared, so no load method may run after this
        // point.
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void itemClick(int position, Object obj, View v) {
        // Reads the row by position straight from the adapter's data list, without the offset the
        // long-press handler applies.
        MyMediaComment bean = (MyMediaComment) (adapter.getDataList().get(position));
        NavigationHelper.openNewsById(context, bean.getContentId(), bean.getContentType(),
                bean.getmListpattern(), bean.getContentTitle());
    }

    /**
     * The parameter shadows the field, so the caller decides which page is requested; the page
     * size always comes from pageSize2.
     */
    public final void loadMediaComments(int pageIndex) {
        CommentListParams commentListParams = new CommentListParams();
        commentListParams.setPageNum(pageIndex);
        commentListParams.setPageSize(pageSize2);
        commentPresenter.requestMediaCommentList(commentListParams);
    }

    public final void deleteComment(final String commentId, final int position) {
        // Starts from the common parameter map built by BaseParam and adds only the comment id.
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("commentId", commentId);
        // The call runs on the IO scheduler and delivers on the main thread, so the toast and
        // adapter calls below run on the UI thread. It is bound to the context's lifecycle.
        RetrofitManager.getInstance().create(CommentApi.class)
                .deleteComment(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show the same failure toast as a rejected
                        // delete, and the list is left unchanged.
                        ToastUtils.showShort("删除失败！");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse bean) {
                        // A null body and an isSuccess of false both count as failure; only a
                        // success removes the row at the position captured when the sheet was
                        // opened.
                        if ((null != bean) && (bean.isSuccess())) {
                            ToastUtils.showShort("删除成功！");
                            adapter.removeAt(position);
                        } else {
                            ToastUtils.showShort("删除失败！");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
