/*
 * Shows one content item's comments in a bottom sheet sized to 60% of the screen. The sheet
 * supports paged top-level comments, paged replies under each parent, posting, praising and
 * deleting. onCreateDialog reads the arguments, builds the list and presenter in initViews, then
 * registers on EventBus. The presenter's callbacks and the bus handlers then edit the adapter's
 * list in place. pageNum and childClickBeans hold the shared paging state: pageNum advances after
 * each non-empty top-level page, and each tracker in childClickBeans advances its own pageNo after
 * each reply page.
 */
package com.dravator.basic.core.widget.comment;

import presenter.CommentPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.CommentPraiseEvent;
import event.DeleteCommentEvent;

import record.ArticleRecordBean;

import analytics.AnalyticsManager;

import dialog.CommonDialog;

/**
 * Implements the presenter's three callback interfaces plus the pop holder's action listener, so
 * the one CommentPresenter built in initViews reports every result back to this fragment.
 */
public class NewsCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener, CommentPresenter.CommentItemListener, CommentPresenter.CommentActionCallback, NewsCommentPopHolder.ItemActionListener, CommentPresenter.CommentListView {


    public static String ARG_ID = "ID";// 内容ID
    public static String ARG_IS_COMMENT = "isComment";//0不能评论
    public static String ARG_IS_SHIELD = "isShield";//是否屏蔽评论，1屏蔽
    public static String ARG_PAGE_INFO = "PageInfoBean";

    public View rootView;

    /**
     * Taken from the root view's parent in onCreateDialog; bottomSheetCallback reads it, so it
     * must be set before that callback can run.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public RelativeLayout commentContainer;
    public ImageView closeButton;
    public EmptyLayout emptyLayout;

    public LRecyclerView commentRecyclerView;
    public LRecyclerViewAdapter recyclerViewAdapter;
    public DividerDecoration itemDivider;
    public CommentPresenter commentPresenter;
    public CommentCommonAdapter commentAdapter;
    public String contentId;
    public int shieldFlag;
    public int commentFlag;
    /**
     * Set once when the dialog is created and sent with every reply-page request, so all reply
     * pages of one opening are asked for against the same moment.
     */
    public long openTimeMillis;
    public PageInfoBean pageInfoBean;
    public DeleteCommentDialog deleteDialog;

    /**
     * Told +1 when a comment is added and childNum + 1 when a top-level comment is deleted; it may
     * be null, and each call site checks for that.
     */
    public CommentCountListener commentCountListener;

    /**
     * Packs the four values into the arguments bundle so they survive fragment recreation;
     * readArguments reads them back under the same keys.
     */
    public static NewsCommentFragment newInstance(String id, int commentFlag, int shieldFlag, PageInfoBean pageInfoBean) {
        NewsCommentFragment fragment = new NewsCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt(ARG_IS_COMMENT, commentFlag);
        args.putInt(ARG_IS_SHIELD, shieldFlag);
        args.putParcelable(ARG_PAGE_INFO, pageInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no bundle every field keeps its default: contentId null and both flags 0, which hides
     * the comment bar in initViews and still lets the first page be requested.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle arguments = getArguments();
        // 内容ID
        contentId = arguments.getString(ARG_ID);
        shieldFlag = arguments.getInt(ARG_IS_SHIELD);
        commentFlag = arguments.getInt(ARG_IS_COMMENT);
        pageInfoBean = arguments.getParcelable(ARG_PAGE_INFO);
    }

    /**
     * Must run after readArguments, since the comment bar, the adapter's compact mode and whether
     * any request is made all depend on the flags. The presenter callbacks are wired before the
     * first request so its result has somewhere to land.
     */
    private void initViews() {
        pageNum = 1;
        int dividerColor;
        // Night mode picks a darker divider colour; the decoration is built once and added to the
        // list below.
        if (NightModeUtils.getInstance().isNightMode()) {
            dividerColor = AppContextHolder.getContext().getResources().getColor(R.color.color_313136);
        } else {
            dividerColor = requireContext().getResources().getColor(R.color.theme_small_bg_color);
        }
        itemDivider = new DividerDecoration.Builder(AppContextHolder.getContext()).setHeight(R.dimen.lrecyclerview_divider_height).setPadding(R.dimen.lrecyclerview_divider_padding).setColor(dividerColor).build();
        commentRecyclerView = rootView.findViewById(R.id.rlv_comment);
        commentContainer = rootView.findViewById(R.id.rl_comment);

        closeButton = rootView.findViewById(R.id.iv_close_pop);

        emptyLayout = rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.tv_comment).setOnClickListener(this);

        commentRecyclerView.setOnTouchListener(this::onListTouch);
        commentRecyclerView.addItemDecoration(itemDivider);
        commentAdapter = new CommentCommonAdapter(getContext());
        commentAdapter.setType(14);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentRecyclerView.setAdapter(recyclerViewAdapter);
        commentRecyclerView.setRefreshProgressStyle(23);
        commentRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        commentRecyclerView.setLoadingMoreProgressStyle(23);
        commentRecyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        commentRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        // Pull-to-refresh is off, so further pages arrive only through the footer's load-more
        // listener.
        commentRecyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);

        // commentFlag 0 hides the input bar, so no new top-level comment can be started from this
        // sheet.
        commentContainer.setVisibility(commentFlag == 0 ? View.GONE : View.VISIBLE);

        commentPresenter = new CommentPresenter(getActivity());

        commentAdapter.setCompact(commentFlag);
        commentPresenter.setCommentItemListener(this);
        commentPresenter.setCommentActionCallback(this);
        commentPresenter.setCommentListView(this);
        // A shielded item shows the no-comment message and never requests a page;
        // addCommentSuccess also returns early for it, so the list stays empty.
        if (shieldFlag == 1) {
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(2);
            requestFirstPage("");
        }
    }

    private void refreshComments() {
        // Restarting at page 1 makes the next result replace the list instead of appending to it.
        // The replies come back to their first two too, so reply paging starts again at page 1.
        pageNum = 1;
        childClickBeans.clear();
        requestFirstPage("");
    }


    // 列表未滚动到顶部时阻止父布局拦截触摸事件
    private boolean onListTouch(View view, MotionEvent event) {
        // canScrollVertically(-1) is false only when the list already sits at its top, where the
        // sheet may take the gesture; anywhere else the list keeps it.
        if (!commentRecyclerView.canScrollVertically(-1)) {
            commentRecyclerView.requestDisallowInterceptTouchEvent(false);
        } else {
            commentRecyclerView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the same event to the list's own scrolling.
        return false;
    }


    /**
     * Goes through reloadFirstPage, which requests whatever page pageNum points at; after a loaded
     * page that is the next one.
     */
    private void onLoadMore() {
        reloadFirstPage();
    }

    public void reloadFirstPage() {
        requestFirstPage("");
    }

    /**
     * Sends contentId, pageSize 10 and the current pageNum; the result returns through
     * handleNormalComments or handleRequestError.
     */
    public void requestFirstPage(String txt) {
        GetFirstCommentListParams getFirstCommentListParams = new GetFirstCommentListParams();
        getFirstCommentListParams.setId(contentId);
        getFirstCommentListParams.setPageSize(pageSize);
        getFirstCommentListParams.setPageNum(pageNum);
        commentPresenter.requestFirstComments(getFirstCommentListParams);
    }

    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, NewsCommentFragment.class.getSimpleName());
    }

    @Override
    public void onReplyClick(int itemPosition, CommentBean commentBean) {
        // A reply to a top-level comment passes its id as both replyId and firstCommentId, so
        // addCommentSuccess later sees them equal and names the parent as the one answered.
        showReplyDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
    }

    @Override
    public void onPraiseClick(int itemPosition, CommentBean commentBean) {
        NormalCommentPraiseParams normalCommentPraiseParams = new NormalCommentPraiseParams();
        normalCommentPraiseParams.setCommentId(commentBean.getId());
        normalCommentPraiseParams.setCommentUserId(commentBean.getUserId());
        // The first argument is true while isPraise is 0, the not-yet-praised value; praiseSuccess
        // sets it to 1.
        commentPresenter.praiseComment(commentBean.getIsPraise() == 0, normalCommentPraiseParams);
    }

    @Override
    public void onDeleteLongClick(CommentBean commentBean, boolean isChild) {
        // Falls back to content when txt is empty. Deletion takes two steps: this prompt, then the
        // confirmation built by showDeleteDialog.
        String hintContent = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
        deleteDialog = new DeleteCommentDialog(hintContent, () -> showDeleteDialog(commentBean, isChild));
        deleteDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onChildReplyClick(int parentItemPosition, int itemPostion, CommentBean commentBean) {
        // The parent row is read by parentItemPosition, so the reply carries the top-level id as
        // firstCommentId while replyId names the child being answered.
        CommentBean parentBean = (CommentBean) commentAdapter.getDataList().get(parentItemPosition);
        showReplyDialog(commentBean.getUsername(), commentBean.getId(), parentBean.getId());
    }


    @Override
    public void addCommentFailure(int error, String eMsg) {
        ToastUtils2.show(eMsg);
    }

    /**
     * Applies a newly posted comment to the list locally rather than reloading it.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String extra) {
        ToastUtils2.show(msg);
        // On a shielded item the new comment is neither shown nor counted.
        if (shieldFlag == 1) {
            return;
        }

        // The returned bean may lack author details; the signed-in user's name and avatar fill
        // them so the new row renders right away.
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            commentBean.setUsername(UserManager.getInstance().getUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(commentBean.getHeadImg())) {
            commentBean.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        }
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(true, 1);
        }
        // An empty firstCommentId marks a top-level comment; otherwise it names the parent the
        // reply belongs under.
        if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
            // Only state 1 comments get a row; other states were still counted by the listener
            // call above.
            if (commentBean.getState() == 1) {
                if (commentAdapter.getDataList().isEmpty()) {
                    // The empty layout is switched to state 4, the same state handleCommentPage
                    // sets whenever rows are present, and the list hidden by deleting the last
                    // comment shows again.
                    emptyLayout.setErrorType(4);
                    commentRecyclerView.setVisibility(View.VISIBLE);
                }
                // New top-level comments go at index 0, ahead of the loaded pages.
                commentAdapter.add(0, commentBean);
            }
        } else {
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {

                CommentBean parentBean = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(parentBean.getId(), commentBean.getFirstCommentId())) {
                    List<CommentBean> childList = parentBean.getList();
                    // The replied-to name comes from the parent when replyId equals
                    // firstCommentId, and otherwise from the loaded child with that id. For
                    // example, replyId c7 under parent p1 takes c7's username when c7 is among
                    // p1's loaded replies.
                    for (int j = 0; j < childList.size(); j++) {
                        CommentBean childBean = childList.get(j);
                        if (TextUtils.equals(commentBean.getReplyId(), commentBean.getFirstCommentId())) {
                            commentBean.setReplyUsername(parentBean.getUsername());
                        } else if (TextUtils.equals(commentBean.getReplyId(), childBean.getId())) {
                            commentBean.setReplyUsername(childBean.getUsername());
                        }
                    }
                    if (commentBean.getState() == 1) {
                        // childNum counts all replies, loaded or not, so it rises by one while the
                        // new reply goes first in the loaded list.
                        int childNum = parentBean.getChildNum() + 1;
                        childList.add(0, commentBean);
                        parentBean.setChildList(childList);
                        parentBean.setChildNum(childNum);
                        commentAdapter.getDataList().set(i, parentBean);
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }

        }

    }

    /**
     * Matches by commentId alone and searches only top-level rows. Each data index i is mapped to
     * the wrapping LRecyclerViewAdapter's position before notifying with payload 1.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int position, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentBean.getId(), commentId)) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(0);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Dropping the reply-page trackers means a later showing starts every parent's replies from
     * new trackers.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
    }

    /**
     * Finds the tracker for parentId or creates one, so repeated taps on the same parent walk
     * through its reply pages. pageNo is advanced in handleNormalChildComments after a non-empty
     * page arrives, not here, so a failed request repeats the same page on the next tap.
     */
    @Override
    public void onLoadChildComments(int position, String parentId) {
        boolean isExitedBean = false;
        ChildCommentClickBean childCommentClickBean = null;
        if (childClickBeans.size() > 0) {
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, parentId)) {
                    isExitedBean = true;
                    childCommentClickBean = childClickBeans.get(i);
                    break;
                }
            }
            if (!isExitedBean) {
                childCommentClickBean = new ChildCommentClickBean(parentId, 1, position);
                childClickBeans.add(childCommentClickBean);
            }
        } else {
            childCommentClickBean = new ChildCommentClickBean(parentId, 1, position);
            childClickBeans.add(childCommentClickBean);
        }
        GetChildCommentListParams getChildCommentListParams = new GetChildCommentListParams();
        getChildCommentListParams.setId(contentId);
        getChildCommentListParams.setReplyId(parentId);
        // openTimeMillis pins every reply page to the moment the sheet opened.
        getChildCommentListParams.setCurrentTimeMillis(openTimeMillis);
        getChildCommentListParams.setPageSize(childCommentClickBean.pageSize);
        getChildCommentListParams.setPageNum(childCommentClickBean.pageNo);
        commentPresenter.requestChildComments(getChildCommentListParams);
    }

    /**
     * Runs on the main thread for each DeleteCommentEvent on the bus. Nothing happens for a null
     * event, an empty id or an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent deleteCommentEvent) {
        if (deleteCommentEvent == null) {
            return;
        }
        String commentId = deleteCommentEvent.getCommentId();
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        if (commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty()) {
            return;
        }
        // A deleted top-level comment is removed locally; for a deleted reply, nothing is looked
        // up, and the whole list is reloaded instead.
        if (deleteCommentEvent.isFirstLevel()) {
            int position = -1;
            int childNum = 0;
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean commentBean = (CommentBean) commentAdapter.getItem(i);
                if (TextUtils.equals(commentBean.getId(), commentId)) {
                    // childNum is kept so the count drops by the comment plus its replies, for
                    // example 1 + 3 = 4 for a comment with three replies.
                    childNum = commentBean.getChildNum();
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                commentAdapter.removeAt(position);
                if (commentAdapter.getDataList().isEmpty()) {
                    // With the last row gone, the list is hidden and the no-comment message shown;
                    // addCommentSuccess undoes this when a comment is added later.
                    commentRecyclerView.setVisibility(View.GONE);
                    emptyLayout.showError(10, getString(R.string.error_no_comment));
                }
                if (commentCountListener != null) {
                    commentCountListener.onCommentCountChanged(false, childNum + 1);
                }
            }
        } else {
            // Type 2 is the same state initViews sets before its first request. After 500 ms
            // refreshComments resets pageNum to 1, clears the reply trackers and requests page 1.
            emptyLayout.setErrorType(2);
            emptyLayout.postDelayed(this::refreshComments, 500L);
        }

    }

    /**
     * Only shows a toast; unlike handleRequestError it neither ends the footer's loading state nor
     * touches the empty layout.
     */
    @Override
    public void handleErrorMsg(int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {
        // The first entry's firstCommentId tells which parent this page belongs to. It is read
        // before the page-one removals below. An empty page names no parent and adds nothing.
        if (commentListResult.getList() == null || commentListResult.getList().isEmpty()) {
            return;
        }
        CommentBean commentBean = commentListResult.getList().get(0);
        // Every tracker whose parentId matches is updated; onLoadChildComments keeps at most one
        // tracker per parent.
        for (int j = 0; j < childClickBeans.size(); j++) {
            ChildCommentClickBean childCommentClickBean = childClickBeans.get(j);
            if (TextUtils.equals(childCommentClickBean.parentId, commentBean.getFirstCommentId())) {

                // The parent is found by id, since top-level rows may have been added or removed
                // since it was first tapped.
                int position = findParentPosition(childCommentClickBean.parentId);
                if (position < 0) {
                    continue;
                }
                CommentBean parentBean = (CommentBean) commentAdapter.getDataList().get(position);
                List<CommentBean> list = parentBean.getList();
                // 第一页时移除结果中的前两条
                if (childCommentClickBean.pageNo == 1) {
                    commentListResult.getList().remove(0);
                    commentListResult.getList().remove(0);
                }
                // New replies go before the list's last entry. Example: the parent holds two
                // replies plus a final entry (size 3) with childNum 7; page one returns 7 entries,
                // the first two are dropped, and 5 are inserted for size 8. Since 8 - 1 = 7
                // reaches childNum, the final entry is removed, leaving size 7.
                list.addAll(list.size() - 1, commentListResult.getList());

                if (list.size() - 1 >= parentBean.getChildNum()) {
                    list.remove(list.size() - 1);
                }

                parentBean.setList(list);
                commentAdapter.getDataList().set(position, parentBean);
                commentAdapter.notifyItemChanged(position);
                // Advancing only here makes the next tap on this parent ask for the following
                // page.
                childCommentClickBean.pageNo++;
            }
        }
    }

    /**
     * Linear search by id over the top-level rows; it returns -1 when the parent is no longer
     * listed, and handleNormalChildComments then skips it.
     */
    private int findParentPosition(String parentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            if (TextUtils.equals(((CommentBean) commentAdapter.getDataList().get(i)).getId(), parentId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty page shows the no-comment message and returns before handleCommentPage, so pageNum
     * stays where it was.
     */
    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        if (commentListResult.getList() == null || commentListResult.getList().isEmpty()) {
            emptyLayout.showError(10, getString(R.string.error_no_comment));
            return;
        }
        handleCommentPage(commentListResult);
    }

    public final void handleCommentPage(CommentListResult commentListResult) {
        commentRecyclerView.refreshComplete(10);
        // Load-more stays on while the server reports more pages than the one just requested. With
        // 3 pages: after page 1, 3 > 1 enables it; after page 2, 3 > 2 keeps it; after page 3, 3 >
        // 3 turns it off.
        commentRecyclerView.setLoadMoreEnabled(commentListResult.getPages() > pageNum);
        if (commentListResult.getList() != null && commentListResult.getList().size() > 0) {

            commentRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(4);
            // Page 1 replaces the rows and later pages append, as replaceList's first argument
            // tells; pageNum then points at the next page to request.
            commentAdapter.replaceList(pageNum == 1, commentListResult.getList());
            pageNum++;
        } else {
            // Reached only for an empty page: loaded rows stay visible, and the no-comment message
            // shows only when nothing was ever loaded.
            if (commentAdapter.getDataList().size() > 0) {
                emptyLayout.setErrorType(4);
                commentRecyclerView.setVisibility(View.VISIBLE);
            } else {
                commentRecyclerView.setVisibility(View.GONE);
                emptyLayout.showError(10, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public void handleRequestError(String errorMsg, int actionType) {
        ToastUtils2.show(errorMsg);
        commentRecyclerView.refreshComplete(10);
        // Error state 1 replaces the list area only when no rows are loaded; otherwise the rows
        // stay and only the toast shows.
        if (commentAdapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void onClick(View view) {
        // The write bar opens the reply box with empty replyId and firstCommentId, which posts a
        // top-level comment.
        int i = view.getId();
        if (R.id.iv_close_pop == i) {
            dismiss();
        } else if (R.id.tv_comment == i) {
            showReplyDialog("", "", "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent praiseEvent) {
        // Bus events reuse the praise callbacks; rows are matched there by commentId, not by the 0
        // position.
        if (praiseEvent.isPraise()) {
            praiseSuccess(praiseEvent.getPraiseNum(), 0, praiseEvent.getCommentId());
        } else {
            delPraiseSuccess(praiseEvent.getPraiseNum(), 0, praiseEvent.getCommentId());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recorded before initViews so every later reply-page request already carries it.
        openTimeMillis = System.currentTimeMillis();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        bottomSheetDialog.setContentView(rootView);

        // 底部弹窗容器背景设为透明
        View bottomSheetView = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        // readArguments must come before initViews, which reads contentId and the flags.
        // Registering on EventBus after both means bus handlers only run once commentAdapter
        // exists.
        readArguments();
        initViews();
        EventBus.getDefault().register(this);

        // 根据布局设置 弹窗高度
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // 弹窗高度为屏幕高度的 60%
        double height = getResources().getDisplayMetrics().heightPixels * 0.6;
        // For example, a 2400 px tall screen gives 1440 px; the cast drops any fraction.
        layoutParams.height = (int) height;
        rootView.setLayoutParams(layoutParams);
        return bottomSheetDialog;
    }


    @Override
    public void onDestroyView() {
        // Presenter teardown and EventBus unregistering pair with the setup in onCreateDialog;
        // isRegistered keeps unregister from running when no registration is in place.
        super.onDestroyView();
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Mirror of delPraiseSuccess that sets isPraise to 1, matching the isPraise 0 check in
     * onPraiseClick.
     */
    @Override
    public void praiseSuccess(int praiseNum, int position, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentBean.getId(), commentId)) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(1);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * 提交评论
     */
    public void submitComment(String replyId, String txt, String firstCommentId) {
        // Checks run in order: a guest is sent to login, a user without a bound phone goes to the
        // bind-phone route, and empty text only gets a toast; only the remaining case posts.
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(getContext());
        } else {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams addCommentParams = new AddCommentParams();
                    addCommentParams.setTxt(txt);
                    addCommentParams.setContentId(contentId);
                    addCommentParams.setReplyId(replyId);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    commentPresenter.addComment(addCommentParams);
                    // Analytics are recorded right after the request is handed to the presenter,
                    // not on its result, and only when page info was passed in.
                    if (pageInfoBean != null) {
                        ArticleRecordBean clickAction = new ArticleRecordBean();
                        clickAction.setPageId(pageInfoBean.getPageId());
                        clickAction.setPageName(pageInfoBean.getPageName());
                        clickAction.setPageTitle(pageInfoBean.getPageTitle());
                        clickAction.setPageType(pageInfoBean.getPageType());
                        clickAction.setChannelId(pageInfoBean.getChannelId());
                        clickAction.setChannelName(pageInfoBean.getChannelName());

                        AnalyticsManager.getInstance().record(clickAction);
                        PageInfoUtils.trackPageView(pageInfoBean);
                        HashMap<String, String> infoMap = NewsMapUtils.getPageInfoMap(pageInfoBean);
                        // The posted text is added to the page-info map under comment_content.
                        infoMap.put("comment_content", txt);
                        AppStatisticUtils.getInstance().trackWithContext(getContext(), infoMap);
                    }
                }
            } else {
                // 跳转到绑定手机页面
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        }
    }

    /**
     * Second step of deletion, opened from the DeleteCommentDialog callback; only confirm acts,
     * asking the presenter to delete by id, while cancel and input do nothing.
     */
    public final void showDeleteDialog(CommentBean bean, boolean isChild) {
        new CommonDialog.CommonDialogBuilder(requireActivity())
                .setContent(R.string.delete_comment_tips)
                .setContentColor(R.color.black)
                .setContentPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setCancelColor(R.color.color_ios_blue)
                .setConfirmColor(R.color.color_ios_blue)
                .setCancelText(R.string.cancel_delete_comment)
                .setConfirmText(R.string.string_delete)
                .setOnClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        commentPresenter.deleteComment(bean.getId(), isChild);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInput(String txt) {

                    }
                }).build().show();
    }


    /**
     * Runs for any CommentBean posted on the bus; it only reattaches this fragment as the action
     * listener of the adapter's pop holder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean commentBean) {
        if (commentAdapter.createCommentPopHolder() != null) {
            commentAdapter.createCommentPopHolder().setItemActionListener(this);
        }
    }


    /**
     * 显示回复弹窗
     */
    private void showReplyDialog(String comName, String replyId, String fCommentId) {
        // No reply box opens while the delete prompt is showing, so a long press and a tap cannot
        // open both at once.
        if (deleteDialog != null && deleteDialog.isDialogShowing()) {
            return;
        }
        final CommentView2 commentView = new CommentView2(getContext(), comName);
        // submitReply reorders the arguments into submitComment's (replyId, txt, firstCommentId)
        // order.
        commentView.setOnSendListener((view, txt) -> submitReply(replyId, fCommentId, view, txt));
        commentView.show();
    }


    private void submitReply(String replyId, String fCommentId, View view, String txt) {
        submitComment(replyId, txt, fCommentId);
    }

    /**
     * This overload only shows the message; the list update happens in the overload taking a
     * String extra.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams params) {
        ToastUtils2.show(msg);
    }


    /**
     * 评论的子评论被点击后请求接口用的参数bean
     */
    public List<ChildCommentClickBean> childClickBeans = new ArrayList<>();

    /**
     * Top-level page size; reply pages use each tracker's own pageSize.
     */
    public final int pageSize = 10;
    /**
     * Next top-level page to request; handleCommentPage advances it, and refreshComments resets it
     * to 1.
     */
    public int pageNum = 1;

    /**
     * The moment the state becomes dragging, the sheet is sent back to collapsed, so a drag cannot
     * resize or close it.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // 拖动时回到折叠状态
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    /**
     * isAdd gives the direction and count the size of the change; for example, (false, 4) follows
     * deleting a top-level comment that had three replies.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(boolean isAdd, int count);
    }


}
