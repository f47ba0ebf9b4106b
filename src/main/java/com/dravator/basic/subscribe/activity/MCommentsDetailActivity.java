/*
 * Shows one top-level comment with its paged replies, lets the user praise, reply to or delete the
 * comment and its replies, and hands the updated comment back to the caller when the page closes.
 * initData reads the comment and page info from the launching Intent, wires the views, the wrapped
 * reply list and the presenter, then requests the first page of replies. The presenter answers
 * through the view callbacks here, which fill the reply list, update praise counts and reply
 * totals, and show errors as toasts or empty-layout states. pageNumber is shared paging state:
 * refresh and retry reset it to 1, each successful page load increments it, and loadChildComments
 * reads it for the next request. finish first runs setResult, so when commentAction exists the
 * caller gets it back with updated totals and a short reply preview.
 */
package com.dravator.basic.subscribe.activity;

import af.CommentOwner;
import presenter.CommentPresenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

import dialog.CommonDialog;

import event.DeleteCommentEvent;

/**
 * Implements the presenter's three view interfaces so that reply loading, praise, add and delete
 * results all come back to this activity. It also takes reply-row clicks from the adapter and pull
 * gestures from the refresh layout.
 */
@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity
        implements BaseRecyclerAdapter.ItemViewClickListener, OnRefreshLoadMoreListener,
        CommentPresenter.ChildCommentView, CommentPresenter.CommentListView,
        CommentPresenter.CommentActionView {

    public SmartRefreshLayout refreshLayout;
    public ImageView headImage;
    public TextView userNameText;
    public ShrinkTextView contentText;
    public TextView praiseText;
    public LRecyclerView childList;
    public EmptyLayout emptyLayout;
    /**
     * Created in initData and released in onDestroy; every network request on this page goes
     * through it.
     */
    public CommentPresenter presenter10;
    /**
     * The top-level comment shown in the header, taken from commentAction. It is set to null when
     * a level-1 delete event arrives, so setResult then skips rebuilding its reply preview.
     */
    public MNewsCommentResponse comment;
    public CommentCommonAdapter adapter;
    /**
     * Wraps adapter for LRecyclerView, so item positions on the wrapper are looked up with
     * getAdapterPosition before a change is posted.
     */
    public LRecyclerViewAdapter wrapperAdapter;

    public ImageButton backButton;
    public TextView dateText;
    public RelativeLayout commentLayout;
    public TextView titleText;
    public TextView actionText;
    public ImageView moreImage;
    /**
     * Parcelable passed in and out under the key comment_article. Its comment total and isComment
     * flag drive the counts and whether replying is offered.
     */
    public CommentActionBean commentAction;
    /**
     * Reply count from the latest page response, raised by one for each reply added locally, and
     * shown in the title.
     */
    public int total;
    public int themeColor;
    /**
     * May be missing from the Intent; sendChildComment then skips the page event but still passes
     * it to NewsMapUtils.
     */
    public PageInfoBean pageInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public void initData() {
        // Must run first, because every later line uses the fields it binds.
        bindViews(floatWindowView);
        TextView commentTv = (TextView) findViewById(R.id.tv_comment);
        // findViewById here searches the activity's own content, and the hint is set only when the
        // view is found.
        if (commentTv != null) {
            commentTv.setHint(AppConfigUtils.getCommentHint(getApplicationContext()));
        }
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        backButton.setVisibility(View.VISIBLE);
        adapter = new CommentCommonAdapter(activity);
        adapter.setType(23);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        childList.setLayoutManager(layoutManager);
        childList.addItemDecoration(new RecyclerViewItemDivider(activity));
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        childList.setAdapter(wrapperAdapter);
        // The list's own pull-refresh and load-more stay off; paging is driven by the
        // SmartRefreshLayout listener set just below.
        childList.setLoadMoreEnabled(false);
        childList.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout.setErrorType(2);
        presenter10 = new CommentPresenter(activity);

        // Without an Intent the empty layout shows an error and no request is made.
        if (getIntent() == null) {
            emptyLayout.showError(10,
                    getString(R.string.error_no_comment));
            return;
        }

        // Both extras come from the caller; commentAction is read on the next line, so it has to
        // be present.
        commentAction = getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        comment = commentAction.getMNewsCommentResponse();

        emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);

        //presenter
        presenter10.setChildCommentView(this);
        presenter10.setCommentListView(this);
        presenter10.setCommentActionView(this);

        // An isComment value of 0 hides the reply input row and the reply-count action, and any
        // other value shows them. The same flag goes to the adapter.
        commentLayout.setVisibility((commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE));
        actionText.setVisibility((commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE));
        adapter.setCompact(commentAction.getIsComment());
        // The header is filled before the first page of replies is requested with the current
        // pageNumber.
        initView();
        loadChildComments();
    }

    /**
     * Callers pass true when the item is not yet praised and false when it is, so the presenter
     * knows whether to add or remove a praise.
     */
    public void doPraise(boolean isPraiseState, String commentId, int level) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(commentId);
        params.setLevel(level);
        presenter10.praiseComment(isPraiseState, params);
    }

    /**
     * Runs on the main thread. Events with a null or empty comment id are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent delCommentEvent) {
        if (delCommentEvent == null) {
            return;
        }
        if (TextUtils.isEmpty(delCommentEvent.getCommentId())) {
            return;
        }
        // With no replies loaded, every delete event is ignored except a level-1 one.
        if (delCommentEvent.getLevel() != 1
                && (adapter.getDataList() == null || adapter.getDataList().isEmpty())) {
            return;
        }

        // Level 1: the main comment itself was deleted, so this page closes
        if (delCommentEvent.getLevel() == 1) {
            // The article total loses the comment and all its replies. With a total of 20 and 5
            // replies: 20 - 1 - 5 = 14.
            int size = commentAction.getCommentTotal();
            size = size - 1;
            size -= comment.getChildNum();
            commentAction.setCommentTotal(size);
            // Clearing comment makes setResult, which finish runs, skip the reply preview while
            // still returning the reduced total.
            comment = null;
            finish();
        } else {
            // Other levels reload the replies from page 1 after 500 ms, through refreshData and
            // onRefresh.
            refreshLayout.postDelayed(this::refreshData, 500L);
        }

    }

    /**
     * Fills the header from comment. The more icon that opens the delete dialog is shown only when
     * the comment's author is the current user.
     */
    private void initView() {
        ImageLoader2.loadImage(3, headImage.getContext(), headImage, comment.getUserPortrait(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        userNameText.setText(comment.getUserName());
        userNameText.setTextColor(themeColor);
        dateText.setText(DateUtils2.formatTime(comment.getCreateTime(), false));
        updatePraise(NumberFormatUtils.formatCount(comment.getPraiseNum()));
        actionText.setText(String.valueOf(comment.getChildNum()));
        contentText.setText(comment.getContent());
        // Posted so that the collapse setup runs after layout, when contentText has a measured
        // width.
        contentText.post(this::updateContentCollapse);

        if (CommentOwner.isCurrentUser(comment.getUserId())) {
            moreImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position indexes the inner adapter's data list. The adapter parameter hides the field of the
     * same name, so the field is reached with this.adapter.
     */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        MNewsCommentResponse commentDetail = (MNewsCommentResponse) this.adapter.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            // A reply whose praise flag is 0 gets a praise request; any other value asks for the
            // praise to be removed.
            boolean isPraise = commentDetail.getIsPraise() != 0 ? false : true;
            doPraise(isPraise, commentDetail.getId(), commentDetail.getLevel());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                // A reply to a reply sends that reply's id as the target and the header comment's
                // id as the first-level id.
                showReplyDialog(commentDetail.getUserName(), commentDetail.getId(), comment.getId());
            }
        } else if (R.id.iv_more == view.getId()) {
            showDeleteDialog(commentDetail);
        }
    }

    /**
     * Two steps: DeleteCommentDialog shows the comment text, and its action opens a confirm
     * dialog. Only onConfirm sends the delete, with the comment's own id and level.
     */
    private void showDeleteDialog(MNewsCommentResponse commentDetail) {
        new DeleteCommentDialog(commentDetail.getContent(), () -> {
            new CommonDialog.CommonDialogBuilder(this).setMessage(R.string.delete_comment_tips).setMessageColor(R.color.black).setMessagePadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F)).setNegativeColor(R.color.color_ios_blue).setPositiveColor(R.color.color_ios_blue).setNegativeText(R.string.cancel_delete_comment).setPositiveText(R.string.string_delete).setClickListener(new CommonDialog.DialogClickListener() {
                @Override
                public void onConfirm() {
                    presenter10.deleteComment(commentDetail.getId(), commentDetail.getLevel());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onInputConfirm(String msg) {
                }
            }).create().showDialog();
        }).showDialog(getSupportFragmentManager());


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses pageNumber as handleMChildComments last advanced it, so this asks for the next
        // page.
        loadChildComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh restarts from page 1, which also makes the response replace the list.
        pageNumber = 1;
        loadChildComments();
    }

    @Override
    public void handleMComments(MNewsCommentListResponse list) {
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse comments, String errorMsg) {
        // The server total drives the title, and the header comment's child count is set from it
        // further down.
        total = comments.getTotal();
        setReplyCount(total);
        // The pageNumber == 1 flag passed to replaceList separates a first-page load from an
        // appended page.
        adapter.replaceList(pageNumber == 1, comments.getList());
        // Load-more stays on while pages remain: on page 2 of 3 it is enabled, and on page 3 of 3
        // it is turned off.
        refreshLayout.setEnableLoadMore(pageNumber < comments.getPages());
        comment.setChildNum(comments.getTotal());
        // Stops whichever gesture started this load. Page 1 covers the first load, a refresh and a
        // retry.
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // pageNumber only advances here, after a successful response, so a failed load repeats the
        // same page next time.
        pageNumber++;
        // An empty result after loading shows the no-comment message; otherwise the empty layout
        // is switched to the state used when content exists.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.showError(10,
                    getString(R.string.error_no_comment));
        }
    }

    @Override
    public void praiseSuccess(int storyPraiseCount, int mediaId, String commentId) {
        // Matches commentId against the header comment first and otherwise against each loaded
        // reply. storyPraiseCount replaces the stored count; it is not added to it.
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(storyPraiseCount);
            updatePraise(NumberFormatUtils.formatCount(storyPraiseCount));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse commentDetail = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(commentDetail.getId(), commentId)) {
                    commentDetail.setIsPraise(1);
                    commentDetail.setPraiseNum(storyPraiseCount);
                    // The index belongs to the inner adapter's list. It goes through
                    // wrapperAdapter.getAdapterPosition before the change is posted on the wrapper, with payload 2.
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }

    }

    @Override
    public void delPraiseSuccess(int storyPraiseCount, int mediaId, String commentId) {
        // Mirrors praiseSuccess but clears the praised flag.
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(storyPraiseCount);
            updatePraise(NumberFormatUtils.formatCount(storyPraiseCount));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse commentDetail = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(commentDetail.getId(), commentId)) {
                    commentDetail.setIsPraise(0);
                    commentDetail.setPraiseNum(storyPraiseCount);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * Reads comment.getIsPraise, so callers set that flag first. A value of 0 draws the plain icon
     * in black_comment; any other value draws the selected icon in the theme color.
     */
    private void updatePraise(String count) {
        praiseText.setText(count);
        Drawable drawable;
        if (comment.getIsPraise() == 0) {
            praiseText.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            drawable = ContextCompat.getDrawable(activity,
                    R.drawable.ic_news_praise_xs);
        } else {
            praiseText.setTextColor(themeColor);
            drawable = ContextCompat.getDrawable(activity,
                    R.drawable.ic_news_praise_selected_xs);
        }
        praiseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void addMCommentFailure(int code, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void addMCommentSuccess(String errorMsg, MNewsCommentResponse commentResponse) {
    }

    @Override
    public void addMCommentSuccess(String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void addMChildCommentSuccess(String errorMsg, String replyId, MNewsCommentResponse commentResponse) {
        // If the reply target is one of the loaded replies, that author's name is copied into the
        // new reply. A reply to the header comment matches no loaded reply and keeps whatever name
        // it arrived with.
        int comments = commentAction.getCommentTotal();
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            MNewsCommentResponse commentDetail = (MNewsCommentResponse) adapter.getDataList().get(i);
            if (TextUtils.equals(replyId, commentDetail.getId())) {
                commentResponse.setBeCommentName(commentDetail.getUserName());
            }
        }
        // The article's total comment count rises by one for each reply added here.
        comments++;
        commentAction.setCommentTotal(comments);
        ToastUtils2.show(errorMsg);
        // The new reply goes in at index 0 without a reload, and total and the title are raised to
        // match.
        adapter.add(0, commentResponse);
        total++;
        setReplyCount(total);
    }

    /**
     * Gives postDelayed a no-argument method that passes the refresh layout to onRefresh.
     */
    private void refreshData() {
        onRefresh(refreshLayout);
    }

    private void onEmptyRetry(View view) {
        // Tapping the empty layout retries from page 1.
        pageNumber = 1;
        loadChildComments();
    }

    /**
     * Asks for one page of the header comment's replies using pageSize and the current pageNumber.
     * The answer arrives in handleMChildComments or an error callback.
     */
    private void loadChildComments() {
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNumber);
        params.setId(comment.getId());
        presenter10.requestChildComments(params);
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        // Ends both refresh and load-more, since either gesture may have started the failed
        // request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils2.show(msg);
    }

    @Override
    public void handleRequestError(String errorMsg, int requestType) {
        ToastUtils2.show(errorMsg);
        // With no replies loaded, the empty layout shows an error state. Otherwise it takes the
        // same state handleMChildComments sets when items exist.
        if (adapter.getDataList().isEmpty()) {
            emptyLayout.setErrorType(1);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    /**
     * Finds every header and list view under the given root and sends the five clickable ones to
     * handleClick.
     */
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        headImage = view.findViewById(R.id.iv_head);
        userNameText = view.findViewById(R.id.tv_user_name);
        contentText = view.findViewById(R.id.tv_comment_content);
        praiseText = view.findViewById(R.id.tv_comment_praise);
        childList = view.findViewById(R.id.rlv_child);
        emptyLayout = view.findViewById(R.id.empty_view);
        backButton = view.findViewById(R.id.left_btn);
        dateText = view.findViewById(R.id.tv_comment_date);
        commentLayout = view.findViewById(R.id.rl_comment);
        titleText = view.findViewById(R.id.title_tv);
        actionText = view.findViewById(R.id.tv_comment_action);
        moreImage = view.findViewById(R.id.iv_more);

        View backView = view.findViewById(R.id.left_btn);
        backView.setOnClickListener(this::handleClick);

        View commentView = view.findViewById(R.id.tv_comment);
        commentView.setOnClickListener(this::handleClick);

        View moreView = view.findViewById(R.id.iv_more);
        moreView.setOnClickListener(this::handleClick);

        View actionView = view.findViewById(R.id.tv_comment_action);
        actionView.setOnClickListener(this::handleClick);

        View praiseView = view.findViewById(R.id.tv_comment_praise);
        praiseView.setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        // The reply-count action and the input row both open the reply box, and only when
        // isComment is 1.
        if (R.id.tv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                // Replying to the header comment uses its id both as the reply target and as the
                // first-level id.
                showReplyDialog(comment.getUserName(), comment.getId(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == view.getId()) {
            // Praises the header comment when its flag is 0 and removes the praise otherwise.
            boolean isPraise = comment.getIsPraise() != 0 ? false : true;
            doPraise(isPraise, comment.getId(), comment.getLevel());
        } else if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.iv_more == view.getId()) {
            showDeleteDialog(comment);
        }
    }

    /**
     * Builds a new CommentView2 on each call. The send callback captures both ids, so the text
     * goes to the target chosen when the box was opened.
     */
    private void showReplyDialog(String userName, String commentId, String firstCommentId) {
        CommentView2 commentView2 = new CommentView2(context, userName);
        commentView2.setOnSendListener(((v, text) -> sendChildComment(commentId, text, firstCommentId)));
        commentView2.show();
    }

    private void sendChildComment(String replyId, String text, String firstCommentId) {
        // The checks run in order: a user who is not logged in is sent to login, an unbound phone
        // opens /me/bindPhone, and empty text shows a prompt. Each one stops before any request.
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(activity);
            return;
        }
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt));
            return;
        }

        MAddChildCommentParams params = new MAddChildCommentParams();
        params.setContent(text);
        // contentId is the article's id from commentAction, not the comment's.
        params.setContentId(commentAction.getId());
        params.setReplyId(replyId);
        params.setFirstCommentId(firstCommentId);

        presenter10.addChildComment(params);

        // The page event is sent only when pageInfo exists. The statistics map is built and
        // tracked either way, with the text added under comment_content.
        if (pageInfo != null) {
            PageInfoUtils.onPageEvent(pageInfo);
        }

        HashMap<String, String> map = NewsMapUtils.toStatisticMap(pageInfo);
        map.put("comment_content", text);
        AppStatisticUtils.getInstance().trackWithContext(this, map);
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it.
        setResult();
        super.finish();
    }

    private void setResult() {
        // With no commentAction, for example when the Intent was missing, no result is set.
        if (commentAction == null) {
            return;
        }
        if (comment != null) {
            // Only the first two replies are handed back for the preview
            List<MNewsCommentResponse> list = new ArrayList<>();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (i < 2) {
                    MNewsCommentResponse commentDetail = (MNewsCommentResponse) adapter.getDataList().get(i);
                    // Each kept reply copies its expanded state from the entry with the same id in
                    // the comment's original list.
                    for (int j = 0; j < comment.getList().size(); j++) {
                        MNewsCommentResponse commentDetail1 = (MNewsCommentResponse) comment.getList().get(j);
                        if (TextUtils.equals(commentDetail.getId(), commentDetail1.getId())) {
                            commentDetail.setHasExpand(commentDetail1.isHasExpand());
                        }
                    }
                    list.add(commentDetail);
                }
            }
            // The comment's list is replaced by at most two replies from the current page, and
            // then stored back into commentAction.
            comment.setList(list);
            commentAction.setMNewsCommentResponse(comment);
        }
        // Sent even when comment was cleared by a level-1 delete, so the caller still gets the
        // updated total.
        Intent intent = new Intent();
        intent.putExtra("comment_article", (android.os.Parcelable) commentAction);
        setResult(10002, intent);
    }

    private void updateContentCollapse() {
        // The width is passed before setCloseText. Because this runs from the post in initView,
        // getWidth returns the laid-out size.
        contentText.initWidth(contentText.getWidth());
        contentText.setCloseText(comment.getContent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter10 is null-checked before destroy.
        if (presenter10 != null) {
            presenter10.destroy();
        }
    }

    public final void setReplyCount(int total) {
        // Shows the number followed directly by the reply-count string; for a total of 12 the
        // title begins with 12.
        titleText.setText(String.format("%d%s", total, getString(R.string.string_reply_count)));
    }
}
