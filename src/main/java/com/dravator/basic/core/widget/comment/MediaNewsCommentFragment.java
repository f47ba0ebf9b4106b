/*
 * Shows a bottom-sheet dialog with a paged comment list for one content id, and lets the user post
 * top-level comments and replies, praise or unpraise a comment, expand child replies and delete a
 * comment after a long press. onCreateDialog reads the arguments written by newInstance, builds
 * the views and creates a CommentPresenter, then registers this fragment as that presenter's
 * child-comment, action and list view. The fragment then updates the adapter's data list in place
 * from those callbacks. pageNum tracks top-level paging and childClickBeans tracks child paging
 * for each parent; reloadFirstPage resets both. Between onCreateDialog and onDestroyView the
 * fragment is registered on EventBus for delete and holder-wiring events, and it reports comment
 * count changes through CommentCountListener.
 */
package com.dravator.basic.core.widget.comment;

import presenter.CommentPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.DeleteCommentEvent;

import app.filepicker.NavigationHelper;
import app.filepicker.ListDecorationFactory;
import app.filepicker.PageInfoUtils;

import dialog.CommonDialog;

/**
 * @Description :  融媒体评论列表
 */
public class MediaNewsCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener, CommentPresenter.ChildCommentView, CommentPresenter.CommentActionView, NewsMCommentPopHolder.ItemActionListener, CommentPresenter.CommentListView {

    /**
     * Called with (true, 1) after each successful add, and with (false, childNum + 1) when a
     * top-level comment is removed, so the host can keep a displayed total in step.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(boolean increase, int deltaCount);
    }

    /**
     * Bundle keys shared by newInstance and initArguments; each value must be written and read
     * under the same key.
     */
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_ID_KEY = "ID";
    public static String ARG_PAGE_INFO = "PageInfoBean";
    public static String ARG_IS_SHIELD = "isShield";
    public LRecyclerView recyclerView;
    public RelativeLayout commentLayout;
    public ImageView closeButton;
    public EmptyLayout emptyLayout;
    public DividerDecoration itemDivider;
    /**
     * The adapter's data list is the only store of top-level comments; the handlers below cast
     * each element to MNewsCommentResponse and change it in place before notifying.
     */
    public CommentCommonAdapter commentAdapter;
    public LRecyclerViewAdapter recyclerViewAdapter;
    public BottomSheetBehavior bottomSheetBehavior;
    public CommentPresenter presenter;
    public PageInfoBean pageInfo;
    public String contentId;
    /**
     * Set by each click handler before the input dialog opens and read later by sendComment to
     * choose between child-comment and first-comment params.
     */
    public boolean isReplyToChild;
    // 0是关闭评论；1是开启评论；默认0
    public int isCommentEnabled;
    // 0是不屏蔽评论；1是屏蔽评论；默认0
    public int isShield;
    public View rootView;
    public DeleteCommentDialog deleteDialog;
    /**
     * Captured when the dialog is created and passed unchanged as the current time of every
     * child-comment query, so all child pages in one session use the same value.
     */
    public long openTimeMillis;
    public final int pageSize = 10;
    /**
     * Next top-level page to request. It starts at 1 and advances only when a page comes back with
     * items, so a failed or empty load retries the same page.
     */
    public int pageNum = 1;
    /**
     * Holds one entry per parent whose "more" link was clicked, with that parent's next child
     * page. It is cleared by reloadFirstPage and dismiss.
     */
    public List<ChildCommentClickBean> childClickBeans = new ArrayList<>();

    /**
     * May stay null; every call site checks it first.
     */
    public CommentCountListener commentCountListener;

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // 拖动时保持折叠状态
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    /**
     * param1 is the content id, param2 the comment-enabled flag (0 hides the input bar), param3
     * the shield flag (1 skips the first request) and param4 the statistics page info, which may
     * be null.
     */
    public static MediaNewsCommentFragment newInstance(String param1, int param2, int param3, PageInfoBean param4) {
        MediaNewsCommentFragment fragment = new MediaNewsCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID_KEY, param1);
        args.putInt(ARG_IS_COMMENT, param2);
        args.putInt(ARG_IS_SHIELD, param3);
        args.putParcelable(ARG_PAGE_INFO, param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageNum is reset before requestComments because that call reads it. The child paging entries
     * are dropped as well, since their parents are no longer in the list.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        commentAdapter.getDataList().clear();
        commentAdapter.notifyDataSetChanged();
        childClickBeans.clear();
        requestComments();
    }

    /**
     * Linear scan of the top-level list by id. Returns -1 when no item matches, and casts every
     * element, so the list must hold only MNewsCommentResponse.
     */
    private int findTopLevelPosition(String commentId) {
        List<?> dataList = commentAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(((MNewsCommentResponse) dataList.get(i)).getId(), commentId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.dravator.basic.common.R.style.Theme_Dialog_BottomSheet);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openTimeMillis = System.currentTimeMillis();
        // initArguments has to run before initViews, because initViews reads isCommentEnabled and
        // isShield and may request comments for contentId.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(rootView);
        // Clears the default sheet background so the inflated layout's own background is what
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        initArguments();
        initViews();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The behavior is taken from rootView's parent, the sheet container, which only exists
        // after setContentView above.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The sheet is fixed at 60% of the screen height; for example, 2000 px gives a height of
        // 1200 px.
        int windowHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        layoutParams.height = windowHeight;
        rootView.setLayoutParams(layoutParams);
        return dialog;
    }

    private void onCommentSubmitted(String replyId, String firstCommentId, View view, String comment) {
        sendComment(replyId, comment, firstCommentId);
    }

    /**
     * Does nothing while the long-press delete dialog is showing. Otherwise the send callback
     * passes id as the reply id and targetId as the first-comment id; both are empty for a
     * top-level comment.
     */
    private void showCommentDialog(String hint, String id, String targetId) {
        if (deleteDialog != null && deleteDialog.isDialogShowing()) {
            return;
        }
        CommentView2 commentView = new CommentView2(getContext(), hint);
        commentView.setOnSendListener((view, comment) -> onCommentSubmitted(id, targetId, view, comment));
        commentView.show();
    }

    public void refreshComments() {
        requestComments();
    }

    /**
     * Serves the first load, load-more and reloads alike; which page is fetched depends only on
     * the current pageNum.
     */
    public void requestComments() {
        MQueryCommentsParams comments = new MQueryCommentsParams();
        comments.setPageSize(pageSize);
        comments.setPageNum(pageNum);
        comments.setId(contentId);
        presenter.queryComments(comments);
    }

    public void setCommentCountListener(CommentCountListener l) {
        commentCountListener = l;
    }

    /**
     * Releases the presenter and the EventBus registration made in onCreateDialog; the
     * isRegistered check skips the unregister when no registration exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close_pop) {
            dismiss();
        } else if (viewId == R.id.tv_comment) {
            // A top-level comment needs no reply id or first-comment id.
            isReplyToChild = false;
            showCommentDialog("", "", "");
        }
    }

    /**
     * When replying to a top-level comment, that comment is both the reply target and the first
     * comment, so its id is passed twice.
     */
    @Override
    public void onReplyClick(int currentPosition, MNewsCommentResponse response) {
        isReplyToChild = true;
        showCommentDialog(response.getUserName(), response.getId(), response.getId());
    }

    /**
     * An isPraise of 0 requests a praise; any other value requests its removal. praiseSuccess or
     * delPraiseSuccess then update the item by id.
     */
    @Override
    public void onPraiseClick(int currentPosition, MNewsCommentResponse response) {
        MCommentPraiseParams praiseParams = new MCommentPraiseParams();
        praiseParams.setLevel(response.getLevel());
        praiseParams.setId(response.getId());
        presenter.praiseComment(response.getIsPraise() == 0, praiseParams);
    }

    /**
     * The reply targets the child, but firstCommentId comes from the top-level item at
     * currentPosition, so currentPosition must be an index into the adapter's data list.
     */
    @Override
    public void onChildReplyClick(int currentPosition, int childCurrentPosition, MNewsCommentResponse response) {
        MNewsCommentResponse fistComment = (MNewsCommentResponse) commentAdapter.getDataList().get(currentPosition);
        isReplyToChild = true;
        showCommentDialog(response.getUserName(), response.getId(), fistComment.getId());
    }

    /**
     * Reuses the paging entry for this parent, so repeated clicks continue from its stored page; a
     * parent clicked for the first time gets a new entry starting at page 1. pageNo advances only
     * in handleMChildComments, after results are merged.
     */
    @Override
    public void onMoreChildClick(int currentPosition, String commentId) {
        isReplyToChild = true;
        ChildCommentClickBean clickBean = null;
        if (childClickBeans.size() > 0) {
            boolean isFindChildBean = false;
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, commentId)) {
                    clickBean = childClickBeans.get(i);
                    isFindChildBean = true;
                    break;
                }
            }
            if (!isFindChildBean) {
                clickBean = new ChildCommentClickBean(commentId, 1, currentPosition);
                childClickBeans.add(clickBean);
            }
        } else {
            clickBean = new ChildCommentClickBean(commentId, 1, currentPosition);
            childClickBeans.add(clickBean);
        }
        MQueryChildCommentsParams childCommentsParams = new MQueryChildCommentsParams();
        childCommentsParams.setPageSize(clickBean.pageSize);
        childCommentsParams.setPageNum(clickBean.pageNo);
        childCommentsParams.setCurrentTimeMillis(openTimeMillis);
        childCommentsParams.setId(commentId);
        presenter.queryChildComments(childCommentsParams);
    }

    /**
     * Requires login, then a bound phone, then non-empty content; each failing check opens the
     * login screen, opens the bind-phone route or shows a prompt, and sends nothing. With
     * isReplyToChild true the request carries replyId and TagetId as first comment id; otherwise
     * it carries only content and contentId.
     */
    public void sendComment(String replyId, String content, String TagetId) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    if (isReplyToChild) {
                        MAddChildCommentParams childParams = new MAddChildCommentParams();
                        childParams.setContent(content);
                        childParams.setContentId(this.contentId);
                        childParams.setReplyId(replyId);
                        childParams.setFirstCommentId(TagetId);
                        presenter.addChildComment(childParams);
                    } else {
                        MAddFirstCommentParams firstParams = new MAddFirstCommentParams();
                        firstParams.setContent(content);
                        firstParams.setContentId(this.contentId);
                        presenter.addFirstComment(firstParams);
                    }
                    // The statistics event is sent as soon as the request is issued, whatever its
                    // result, and only when page info was supplied. The content is added to the
                    // page-info fields.
                    if (pageInfo != null) {
                        PageInfoUtils.fillCommonFields(pageInfo);
                        HashMap<String, String> map = NewsMapUtils.toMap(pageInfo);
                        map.put("comment_content", content);
                        AppStatisticUtils.getInstance().trackWithContext(getContext(), map);
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.openLogin(getContext());
        }
    }

    /**
     * Without arguments the fields keep their defaults: a null contentId and 0 for both flags.
     */
    public final void initArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        contentId = args.getString(ARG_ID_KEY);
        isCommentEnabled = args.getInt(ARG_IS_COMMENT);
        isShield = args.getInt(ARG_IS_SHIELD);
        pageInfo = args.getParcelable(ARG_PAGE_INFO);
    }

    public final void initViews() {
        pageNum = 1;
        itemDivider = ListDecorationFactory.createListDecoration(requireContext());
        recyclerView = rootView.findViewById(R.id.rlv_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        closeButton = rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        TextView commentView = rootView.findViewById(R.id.tv_comment);
        commentView.setOnClickListener(this);
        // While the list is at its top (it cannot scroll up), the parent may intercept the gesture
        // so a downward drag reaches the sheet. Otherwise the list keeps it. Returning false
        // leaves normal touch handling in place.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (!recyclerView.canScrollVertically(-1)) {
                recyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        recyclerView.addItemDecoration(itemDivider);
        commentAdapter = new CommentCommonAdapter(getContext());
        commentAdapter.setType(24);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Pull-to-refresh is turned off just below, so only reaching the bottom of the list
        // triggers further requests, each for the current pageNum.
        recyclerView.setOnLoadMoreListener(this::loadMoreComments);
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);

        // A value of 0 hides the input bar; any other value shows it.
        commentLayout.setVisibility(isCommentEnabled == 0 ? View.GONE : View.VISIBLE);
        commentAdapter.setCompact(isCommentEnabled);
        // The presenter must exist before requestComments below, which calls it.
        presenter = new CommentPresenter(getActivity());
        presenter.setChildCommentView(this);
        presenter.setCommentActionView(this);
        presenter.setCommentListView(this);
        // When shielded, the empty layout shows the no-comment text and no request is made;
        // otherwise the first page is requested.
        if (isShield == 1) {
            emptyLayout.setErrorTypeWithText(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(2);
            requestComments();
        }
        commentView.setHint(AppConfigUtils.getCommentHint(requireContext()));
    }

    public final void loadMoreComments() {
        refreshComments();
    }

    /**
     * Runs on the main thread. Level-1 ids are looked up among top-level items and removed
     * locally; the count drops by the item plus its replies, so childNum 3 gives a delta of 4. Any
     * other level reloads the whole list instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent event) {
        if (event == null) {
            return;
        }
        String deletedCommentId = event.getCommentId();
        if (TextUtils.isEmpty(deletedCommentId)) {
            return;
        }
        // Nothing is loaded, so there is nothing to remove or reload.
        if (commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty()) {
            return;
        }
        if (event.getLevel() == 1) {
            int curPosition = -1;
            int childCommentCount = 0;
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getItem(i);
                if (TextUtils.equals(item.getId(), deletedCommentId)) {
                    curPosition = i;
                    childCommentCount = item.getChildNum();
                    break;
                }
            }
            if (curPosition >= 0) {
                commentAdapter.removeAt(curPosition);
                // Removing the last item switches to the no-comment state.
                if (commentAdapter.getDataList().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setErrorTypeWithText(10, getString(R.string.error_no_comment));
                }
                if (commentCountListener != null) {
                    commentCountListener.onCommentCountChanged(false, childCommentCount + 1);
                }
            }
        } else {
            emptyLayout.setErrorType(2);
            // The reload is posted to the empty layout, so it runs on the main thread 500 ms later
            // and rebuilds the list from page 1.
            emptyLayout.postDelayed(this::reloadFirstPage, 500);
        }

    }

    /**
     * The positive button hands off to DeleteCommentActionListener, which asks the presenter to
     * delete this comment by id and level.
     */
    public final void showDeleteDialog(MNewsCommentResponse response) {
        new CommonDialog.CommonDialogBuilder(requireActivity())
                .setMessage(R.string.delete_comment_tips)
                .setMessageColor(R.color.black)
                .setMessagePadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setNegativeColor(R.color.color_ios_blue)
                .setPositiveColor(R.color.color_ios_blue)
                .setNegativeText(R.string.cancel_delete_comment)
                .setPositiveText(R.string.string_delete)
                .setOnDialogClickListener(new DeleteCommentActionListener(this, response))
                .build().show();
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils2.show(msg);

    }

    /**
     * A shielded list stays untouched, and a response with no id is not inserted. Otherwise the
     * new comment goes in at index 0, and an empty list is first switched back to showing the
     * list. pageNum is not changed.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse response) {
        ToastUtils2.show(msg);
        if (isShield == 1) {
            return;
        }
        if (TextUtils.isEmpty(response.getId())) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            emptyLayout.setErrorType(4);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(true, 1);
        }
        commentAdapter.add(0, response);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Kept in a field so showCommentDialog can refuse to open an input box while this dialog is
     * showing.
     */
    @Override
    public void onCommentLongClick(MNewsCommentResponse response) {
        String contentText = response.getContent();
        deleteDialog = new DeleteCommentDialog(contentText, () -> showDeleteDialog(response));
        deleteDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void addMCommentFailure(int code, String eMsg) {
        ToastUtils2.show(eMsg);
    }

    /**
     * Prepends the reply to the child list of every top-level item whose id matches and raises its
     * childNum by one; the item's child list must be non-null.
     */
    @Override
    public void addMChildCommentSuccess(String msg, String firstCommentId, MNewsCommentResponse response) {
        ToastUtils2.show(msg);
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(true, 1);
        }
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse item = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(item.getId(), firstCommentId)) {
                List<MNewsCommentResponse> items = item.getList();
                int num = item.getChildNum() + 1;
                items.add(0, response);
                item.setList(items);
                item.setChildNum(num);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    public void showFragment(FragmentManager manager) {
        show(manager, MediaNewsCommentFragment.class.getSimpleName());
    }


    @Override
    public void handleErrorMsg(int code, String eMsg) {
        ToastUtils2.show(eMsg);
    }

    /**
     * Load-more stays enabled while the total number of pages exceeds pageNum, checked before the
     * increment. With 3 pages: after page 1 (pageNum 1) it is on and pageNum becomes 2; after page
     * 3 (pageNum 3) 3 > 3 fails and it turns off.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        recyclerView.refreshComplete(pageSize);
        recyclerView.setLoadMoreEnabled(response.getPages() > pageNum);
        if (response.getList() != null && response.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(4);
            commentAdapter.addData(response.getList());
            pageNum++;
        } else {
            // An empty page after earlier pages keeps the list shown; the no-comment state appears
            // only when the list is empty.
            if (commentAdapter.getItemCount() > 0) {
                emptyLayout.setErrorType(4);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorTypeWithText(10, getString(R.string.error_no_comment));
            }
        }
    }

    /**
     * Stops the loading indicator. Only when no items are loaded is the empty layout switched to
     * type 1; otherwise the loaded items stay visible.
     */
    @Override
    public void handleRequestError(String eMsg, int errorCode) {
        ToastUtils2.show(eMsg);
        recyclerView.refreshComplete(pageSize);
        if (commentAdapter.getDataList().size() > 0) {
        } else {
            emptyLayout.setErrorType(1);
        }
    }

    /**
     * Merges one page of child replies into each parent whose paging entry matches commentId. New
     * replies go in before the parent list's last element, which is then removed once the other
     * elements reach childNum. Example: childNum 5, list of 2 shown replies plus the last element;
     * page 1 returns 5 items, 2 are dropped, and 3 are inserted for a size of 6; 6 - 1 >= 5, so
     * the last element goes.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String commentId) {
        // An empty page changes nothing, and pageNo is not advanced.
        if (response.getList() == null || response.getList().isEmpty()) {
            return;
        }
        for (int i = 0; i < childClickBeans.size(); i++) {
            ChildCommentClickBean commentBean = childClickBeans.get(i);
            if (TextUtils.equals(commentBean.parentId, commentId)) {
                // The parent is found by id, since the top-level list order may have shifted
                // after the first "more" click.
                int parentPosition = findTopLevelPosition(commentId);
                if (parentPosition < 0) {
                    continue;
                }
                MNewsCommentResponse mCommentResponse = (MNewsCommentResponse) commentAdapter.getDataList().get(parentPosition);
                List<MNewsCommentResponse> responses = mCommentResponse.getList();
                /*第一页删除底下默认显示第一、二条评论数据*/
                if (commentBean.pageNo == 1) {
                    response.getList().remove(0);
                    response.getList().remove(0);
                }
                // Inserting at size - 1 keeps the current last element at the end.
                responses.addAll(responses.size() - 1, response.getList());
                if (responses.size() - 1 >= mCommentResponse.getChildNum()) {
                    responses.remove(responses.size() - 1);
                }
                mCommentResponse.setList(responses);
                commentAdapter.notifyItemChanged(parentPosition);
                // The page counter advances only after a merge, so the next "more" click requests
                // the following page.
                commentBean.pageNo++;
            }
        }
    }

    /**
     * Dropping the child paging entries means a later "more" click starts that parent again at
     * page 1. pageNum is left as it is.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
    }

    /**
     * Runs on the main thread for any MNewsCommentResponse event, whatever its content. It
     * attaches this fragment as the ItemActionListener of the holder returned by
     * createMCommentPopHolder, so that holder can call the reply, praise, more-child and
     * long-click methods above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse e) {
        if (commentAdapter.createMCommentPopHolder() != null) {
            commentAdapter.createMCommentPopHolder().setItemActionListener(this);
        }
    }

    /**
     * Finds the item by comment id, sets the praise count from the result and sets isPraise to 1.
     * The data index is converted with getAdapterPosition(false, i) because the notification goes
     * to the wrapping recyclerViewAdapter; it carries payload 2.
     */
    @Override
    public void praiseSuccess(int praiseNum, int position, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), commentId)) {
                response.setPraiseNum(praiseNum);
                response.setIsPraise(1);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * The same lookup and notification as praiseSuccess, but it stores the new count with isPraise
     * set back to 0, so the next tap requests a praise again.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int position, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), commentId)) {
                response.setPraiseNum(praiseNum);
                response.setIsPraise(0);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }
}
