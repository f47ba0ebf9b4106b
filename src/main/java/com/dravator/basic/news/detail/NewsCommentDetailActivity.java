/*
 * Shows one comment with its paged replies and lets the user praise, reply to or delete the
 * comment or any reply. When the screen closes, it hands the updated comment back to the caller.
 * initData reads the comment_article and comment_pageinfo extras, binds the views, wires a
 * CommentPresenter and requests the first page of replies, and results return through the view
 * callbacks below. pageNumber is shared paging state: refresh, retry and reload set it to 1, and
 * it advances only after a page arrives. finish always runs setResult first, and EventBus handlers
 * keep the screen in step with deletes and praises reported elsewhere.
 */
package com.dravator.basic.news.detail;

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
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import comments.CommentPermissionUtils;
import presenter.CommentPresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.DeleteCommentEvent;
import event.CommentPraiseEvent;

import record.ArticleRecordBean;

import analytics.AnalyticsManager;

import dialog.CommonDialog;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

/**
 * Other modules open this screen through ARouter by this path. initData expects a comment_article
 * extra and treats comment_pageinfo as optional.
 */
@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity implements CommentPresenter.CommentActionView, BaseRecyclerAdapter.ItemViewClickListener, CommentPresenter.CommentListView, CommentPresenter.CommentDataView, OnRefreshLoadMoreListener {

    public LRecyclerView childRecyclerView;
    public EmptyLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;

    public TextView titleView;
    public TextView actionView;
    public ImageView moreView;

    public ImageButton backButton;

    //view
    public TextView dateView;
    public ImageView headImage;
    public ShrinkTextView contentView;
    public TextView userNameView;
    public TextView praiseView;

    public TextView ipView;
    public RelativeLayout commentLayout;

    /**
     * Four of these are the same widgets as display views above, looked up again by the same ids.
     * tv_comment is the only separate one, and every one of them routes to onViewClick.
     */
    public View actionClickView, praiseClickView, backClickView, commentClickView, moreClickView;

    public CommentCommonAdapter commentAdapter;
    public LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Created in initData and released in onDestroy. DeleteCommentCallback holds only the activity
     * and reaches the presenter through getPresenter.
     */
    public CommentPresenter presenter5;

    /**
     * The top-level comment shown in the header. Its own list holds the replies carried back to
     * the caller. It is set to null after a successful delete so that setResult skips copying
     * replies.
     */
    public CommentBean comment;
    /**
     * Article-level state from the caller: content id, comment total, the wrapped comment, and
     * getIsComment, which is 1 when replies are allowed and 0 when the reply UI is hidden.
     */
    public CommentActionBean commentAction;
    /**
     * May be null. It is used only for analytics after a reply is sent.
     */
    public PageInfoBean pageInfo;


    public int themeColor;


    /**
     * Static accessor for DeleteCommentCallback, which holds the activity but not the presenter.
     */
    public static CommentPresenter getPresenter(NewsCommentDetailActivity activity) {
        return activity.presenter5;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_news_single_commet_detail;
    }


    @Override
    public void initData() {
        // Must run first, because every later line here uses the bound views.
        bindViews(floatWindowView);
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        backButton.setVisibility(View.VISIBLE);
        commentAdapter = new CommentCommonAdapter(activity);
        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentAdapter.setType(13);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        childRecyclerView.addItemDecoration(new RecyclerViewItemDivider(activity));
        childRecyclerView.setAdapter(lRecyclerAdapter);
        // The LRecyclerView's own paging and pull refresh are switched off, so the
        // SmartRefreshLayout drives both through onRefresh and onLoadMore.
        childRecyclerView.setLoadMoreEnabled(false);
        childRecyclerView.setPullRefreshEnabled(false);
        commentAdapter.setItemViewClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout.setErrorType(2);

        presenter5 = new CommentPresenter(activity);

        // Without an intent there is no comment to show, so only the empty message is set and no
        // request is made.
        if (getIntent() == null) {
            emptyLayout.setEmptyMessage(10, getString(R.string.error_no_comment));
            return;
        }
        commentAction = getIntent().getParcelableExtra("comment_article");
        commentAdapter.setCompact(commentAction.getIsComment());

        comment = commentAction.getCommentBean();

        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
//设置状态布局点击事件
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);

        // All three views are registered before requestChildComments, since the presenter's
        // results arrive through them.
        presenter5.setActionView(this);
        presenter5.setListView(this);
        presenter5.setDataView(this);


        // With commenting off, both the reply bar and the reply count are hidden.
        commentLayout.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        int childNum = comment.getChildNum();
        // A count of zero shows as empty text rather than "0"; for example, 3 shows as "3".
        actionView.setText(childNum == 0 ? "" : String.valueOf(childNum));
        actionView.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);

        initView();
        requestChildComments();
    }


    private void bindViews(View floatWindowView) {

        //common view
        refreshLayout = floatWindowView.findViewById(R.id.smart_refresh);
        headImage = floatWindowView.findViewById(R.id.iv_head);
        userNameView = floatWindowView.findViewById(R.id.tv_user_name);
        contentView = floatWindowView.findViewById(R.id.tv_comment_content);
        praiseView = floatWindowView.findViewById(R.id.tv_comment_praise);
        childRecyclerView = floatWindowView.findViewById(R.id.rlv_child);
        emptyLayout = floatWindowView.findViewById(R.id.empty_view);

        backButton = floatWindowView.findViewById(R.id.left_btn);
        dateView = floatWindowView.findViewById(R.id.tv_comment_date);
        commentLayout = floatWindowView.findViewById(R.id.rl_comment);
        titleView = floatWindowView.findViewById(R.id.title_tv);
        actionView = floatWindowView.findViewById(R.id.tv_comment_action);
        ipView = floatWindowView.findViewById(R.id.tv_comment_ip);
        moreView = floatWindowView.findViewById(R.id.iv_more);

        actionClickView = floatWindowView.findViewById(R.id.tv_comment_action);
        praiseClickView = floatWindowView.findViewById(R.id.tv_comment_praise);
        backClickView = floatWindowView.findViewById(R.id.left_btn);
        commentClickView = floatWindowView.findViewById(R.id.tv_comment);
        moreClickView = floatWindowView.findViewById(R.id.iv_more);
        actionClickView.setOnClickListener(this::onActionClick);
        praiseClickView.setOnClickListener(this::onPraiseClick);
        backClickView.setOnClickListener(this::onBackClick);
        commentClickView.setOnClickListener(this::onCommentClick);
        moreClickView.setOnClickListener(this::onMoreClick);
    }

    /**
     * Dispatches header clicks by view id. The reply count and the comment bar both open the reply
     * dialog, but only when getIsComment is 1. The more button passes true so the delete targets
     * the main comment.
     */
    private void onViewClick(View view) {
        if (R.id.tv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                showCommentDialog(comment.getUsername(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == view.getId()) {
            // Toggles the praise: an unpraised comment (isPraise 0) is praised, otherwise the
            // praise is removed.
            doPraise(comment.getIsPraise() == 0, comment);
        } else if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.iv_more == view.getId()) {
            showDeleteDialog(comment, true);
        }
    }

    private void onActionClick(View view) {
        onViewClick(view);
    }


    private void initView() {

        ImageLoader2.display(3, headImage.getContext(), headImage, comment.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        userNameView.setText(comment.getUsername());
        userNameView.setTextColor(themeColor);
        dateView.setText(DateUtils2.formatTime(comment.getCreateTime(), false));
        refreshPraise(NumberFormatUtils.formatNumber(comment.getPraiseNum()));
        // Prefers txt and falls back to content when txt is empty. showDeleteDialog uses the same
        // rule.
        String text = "";
        if (TextUtils.isEmpty(comment.getTxt())) {
            text = comment.getContent();
        } else {
            text = comment.getTxt();
        }

        contentView.setText(text);
        String finalText = text;
        // Posted so that it runs after layout, when contentView has a measured width; before
        // layout, getWidth returns 0.
        contentView.post(() -> initContentCollapse(finalText));

        if (TextUtils.isEmpty(comment.getProvince())) {
            ipView.setVisibility(View.GONE);
        } else {
            ipView.setVisibility(View.VISIBLE);
            ipView.setText(getString(R.string.from_format, comment.getProvince()));
        }
        // Shown only for the user's own comment. It is never hidden here, so otherwise it keeps
        // the layout's default visibility.
        if (CommentPermissionUtils.isOwnComment(comment.getUserId())) {
            moreView.setVisibility(View.VISIBLE);
        }
        // Looked up on the activity and null-checked, so the hint is skipped when the view is
        // absent.
        TextView commentView = findViewById(R.id.tv_comment);
        if (commentView != null) {
            commentView.setHint(AppConfigUtils.getCommentHint(getApplicationContext()));
        }

    }

    private void onPraiseClick(View view) {
        onViewClick(view);
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onCommentClick(View view) {
        onViewClick(view);
    }

    private void onMoreClick(View view) {
        onViewClick(view);
    }

    /**
     * Tapping the empty or error layout retries from the first page.
     */
    private void onEmptyLayoutClick(View view) {
        pageNumber = 1;
        requestChildComments();
    }

    /**
     * Sends the article id, the current page and size, and the main comment id as replyId. The
     * reply list comes back through handleNormalChildComments.
     */
    private void requestChildComments() {
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(commentAction.getId());
        params.setPageNum(pageNumber);
        params.setPageSize(pageSize);
        params.setReplyId(comment.getId());
        presenter5.getChildComments(params);
    }

    /**
     * Writes the article state back for the caller. Only the first two loaded replies are copied
     * into comment's list, and each keeps the expanded flag of the same-id reply in the old list.
     * For example, with A, B and C loaded and an old list of [B expanded], the new list is [A, B
     * expanded]. The old list must be non-null.
     */
    private void setResult() {
        if (commentAction == null) {
            return;
        }


        if (comment != null) {
            List<CommentBean> list = new ArrayList<>();
            // 只回传前两条子评论
            for (int i = 0; i < commentAdapter.getDataList().size() && i < 2; i++) {
                CommentBean commentBean = (CommentBean) commentAdapter.getDataList().get(i);
                for (int j = 0; j < comment.getList().size(); j++) {
                    CommentBean tempComment = comment.getList().get(j);
                    if (TextUtils.equals(commentBean.getId(), tempComment.getId())) {
                        commentBean.setHasExpand(tempComment.isHasExpand());
                    }
                }
                list.add(commentBean);
            }
            comment.setList(list);

            commentAction.setCommentBean(comment);
        }
        Intent intent = new Intent();
        intent.putExtra("comment_article", (android.os.Parcelable) commentAction);
        // The same result code is set on every exit through finish, including after a delete.
        setResult(10002, intent);
    }

    /**
     * The listener captures replyId, so a reply to a reply targets that reply while sendComment
     * still names the main comment as firstCommentId.
     */
    private void showCommentDialog(String nickName, String replyId) {
        CommentView2 commentView = new CommentView2(context, nickName);
        commentView.setOnSendListener((view, content) -> sendReply(replyId, view, content));
        commentView.show();
    }

    public final void sendReply(String replyId, View view, String content) {
        sendComment(replyId, content);
    }

    /**
     * Checks run in order: not logged in opens login, logged in without a bound phone opens the
     * bind-phone route, and empty text only shows a toast. Only the remaining case sends. The
     * String parameter shadows the field, so the main comment is reached as this.comment.
     */
    private void sendComment(String replyId, String comment) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams params = new AddCommentParams();
                    params.setContentId(commentAction.getId());
                    params.setFirstCommentId(this.comment.getId());
                    params.setTxt(comment);
                    params.setReplyId(replyId);
                    presenter5.addComment(params);

                    // Analytics run right after the request is queued, not after it succeeds. The
                    // article record is saved only when pageInfo exists, while the statistics
                    // event below is sent either way with the reply text added.
                    if (this.pageInfo != null) {
                        ArticleRecordBean record = new ArticleRecordBean();
                        record.setContentId(this.pageInfo.getContentId());
                        record.setTitle(this.pageInfo.getTitle());
                        record.setUrl(this.pageInfo.getUrl());
                        record.setChannelId(this.pageInfo.getChannelId());
                        record.setColumnId(this.pageInfo.getColumnId());
                        record.setSiteId(this.pageInfo.getSiteId());
                        AnalyticsManager.getInstance().saveArticleRecord(record);
                        PageInfoUtils.trackPageView(pageInfo);
                    }
                    HashMap<String, String> groupMap = NewsMapUtils.buildParams(this.pageInfo);
                    groupMap.put("comment_content", comment);
                    AppStatisticUtils.getInstance().trackWithContext(this, groupMap);

                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.openLogin(activity);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        requestChildComments();
    }

    /**
     * No increment here: the last successful page already advanced pageNumber to the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestChildComments();
    }

    /**
     * This overload only shows the message; the list update happens in the overload that takes a
     * replyId.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean comment2, AddCommentParams params) {
        ToastUtils2.show(msg);
    }

    @Override
    public void addCommentFailure(int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    /**
     * Adds one to the article total and takes the reply-to name from the loaded reply whose id
     * equals replyId. It then puts the new reply at the top and sets the empty layout to the state
     * used whenever items exist.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean comment2, String replyId) {
        commentAction.setCommentTotal(commentAction.getCommentTotal() + 1);
        ToastUtils2.show(msg);
        for (int i = 0; i < commentAdapter.getItemCount(); i++) {
            CommentBean comment = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(replyId, comment.getId())) {
                comment2.setReplyUsername(comment.getUsername());
            }
        }

        commentAdapter.add(0, comment2);
        commentAdapter.notifyDataSetChanged();
        emptyLayout.setErrorType(4);

    }

    /**
     * Matches commentId against the main comment first, then against the loaded replies. A reply
     * row is refreshed with payload 1 at its position converted through the wrapping adapter,
     * which can add header rows. index is not used.
     */
    @Override
    public void praiseSuccess(int praiseCount, int index, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseCount);
            comment.setIsPraise(1);
            refreshPraise(NumberFormatUtils.formatNumber(praiseCount));
        } else {
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean comment = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(comment.getId(), commentId)) {
                    comment.setIsPraise(1);
                    comment.setPraiseNum(praiseCount);
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 1);
                }
            }
        }
    }

    /**
     * Mirror of praiseSuccess that clears isPraise instead of setting it.
     */
    @Override
    public void delPraiseSuccess(int praiseCount, int index, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseCount);
            refreshPraise(NumberFormatUtils.formatNumber(praiseCount));
        } else {
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean comment = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(comment.getId(), commentId)) {
                    comment.setIsPraise(0);
                    comment.setPraiseNum(praiseCount);
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 1);
                }
            }
        }
    }

    //评论点赞或取消点赞
    public void doPraise(boolean isPraise, CommentBean commentBean) {
        // isPraise true adds a praise and false removes one. The comment's author id is sent along
        // with the comment id.
        NormalCommentPraiseParams praiseParams = new NormalCommentPraiseParams();
        praiseParams.setCommentId(commentBean.getId());
        praiseParams.setCommentUserId(commentBean.getUserId());
        presenter5.praiseComment(isPraise, praiseParams);
    }

    /**
     * Colour and icon follow the main comment's isPraise, so callers update isPraise before
     * calling. Reply rows are refreshed through the adapter instead.
     */
    public final void refreshPraise(String text) {
        praiseView.setText(text);
        Drawable drawable;
        if (comment.getIsPraise() == 0) {
            praiseView.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            drawable = ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_news_praise_xs);
        } else {
            praiseView.setTextColor(themeColor);
            drawable = ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_news_praise_selected_xs);
        }
        praiseView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * setResult must run before super.finish so the result is set when the screen closes. The back
     * button and a successful delete both pass through here.
     */
    @Override
    public void finish() {
        setResult();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is created only in initData, hence the null check.
        super.onDestroy();
        if (presenter5 != null) {
            presenter5.destroy();
        }
    }

    /**
     * position indexes commentAdapter's own list. Replies pass false to showDeleteDialog, which
     * marks them as non-top-level for the presenter.
     */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        CommentBean comment = (CommentBean) commentAdapter.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(comment.getIsPraise() == 0, comment);
        } else if (R.id.iv_comment_action == view.getId() && commentAction.getIsComment() == 1) {
            showCommentDialog(comment.getUsername(), comment.getId());
        } else if (R.id.iv_more == view.getId()) {
            showDeleteDialog(comment, false);
        }
    }

    /**
     * Deletes in two steps: DeleteCommentDialog shows the comment text, and its callback opens the
     * confirmation dialog, whose DeleteCommentCallback performs the delete.
     */
    public final void showDeleteDialog(CommentBean comment, boolean isParent) {
        String content = TextUtils.isEmpty(comment.getTxt()) ? comment.getContent() : comment.getTxt();
        new DeleteCommentDialog(content, () -> showDeleteConfirmDialog(comment, isParent)).showDialog(getSupportFragmentManager());
    }

    /**
     * b is the top-level flag, passed through to DeleteCommentCallback unchanged.
     */
    public final void showDeleteConfirmDialog(CommentBean comment, boolean b) {
        new CommonDialog.CommonDialogBuilder(this)
                .setTitle(com.dravator.basic.news.R.string.delete_comment_tips)
                .setTitleColor(com.dravator.basic.news.R.color.black)
                .setContentPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setButtonColor(com.dravator.basic.news.R.color.color_ios_blue)
                .setConfirmTextColor(com.dravator.basic.news.R.color.color_ios_blue)
                .setCancelText(com.dravator.basic.news.R.string.cancel_delete_comment)
                .setConfirmText(com.dravator.basic.news.R.string.string_delete)
                .setClickListener(new DeleteCommentCallback(NewsCommentDetailActivity.this, comment, b))
                .build()
                .show();
    }


    /**
     * Refetches the first page; handleDelComment calls it after a delete that did not succeed.
     */
    public final void reloadFirstPage() {
        pageNumber = 1;
        requestChildComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent event) {
        // The event is consumed only when this screen has loaded child comments or it deletes the
        // main comment; otherwise it is left untouched.
        if (event == null) return;
        if ((commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty())
                && (comment == null || !TextUtils.equals(event.getCommentId(), comment.getId()))) {
            return;
        }
        event.consume();
        if (event.isDeleteSuccess()) {
            // On success the screen closes and the total drops by the main comment plus its
            // replies; for example, 40 with childNum 5 becomes 34. comment is then nulled so that
            // setResult returns no replies.
            int total = commentAction.getCommentTotal() - 1 - comment.getChildNum();
            commentAction.setCommentTotal(total);
            comment = null;
            finish();
        } else {
            // Otherwise the first page is refetched after a 500 ms delay.
            refreshLayout.postDelayed(this::reloadFirstPage, 500L);
        }
    }

    /**
     * Praise changes reported by event reuse the presenter callbacks, so the main comment or a
     * loaded reply is updated by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }


    @Override
    public void handleErrorMsg(int code, String msg) {
        // Stops both the refresh and load-more indicators, whichever request failed.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils2.show(msg);

    }

    /**
     * A null result leaves paging untouched but still updates the empty layout below.
     */
    @Override
    public void handleNormalChildComments(CommentListResult result) {
        if (result != null) {
            // The server total overrides childNum, so the delete arithmetic in handleDelComment
            // uses it.
            comment.setChildNum(result.getTotal());
            int total = result.getTotal();
            // For example, a total of 7 shows as "7" followed by the reply-count string.
            titleView.setText(String.format("%d%s", total, getString(R.string.string_reply_count)));
            actionView.setText(total == 0 ? "" : String.valueOf(total));
            // The adapter is told whether this is the first page. Load more stays on while
            // pageNumber is below pages: page 2 of 3 keeps it enabled, while page 3 of 3 turns it
            // off.
            commentAdapter.replaceList(pageNumber == 1, result.getList());
            refreshLayout.setEnableLoadMore(pageNumber < result.getPages());
            if (pageNumber == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Advanced only here, so a failed request retries the same page.
            pageNumber++;
        }

        if (commentAdapter.getItemCount() > 0) {
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.setEmptyMessage(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * This screen lists only replies, so top-level comment results are ignored.
     */
    @Override
    public void handleNormalComments(CommentListResult data) {

    }

    /**
     * Switches to a different empty-layout state only when no replies are loaded; otherwise the
     * loaded list stays visible.
     */
    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        ToastUtils2.show(errorMsg);
        if (commentAdapter.getDataList().isEmpty()) {
            emptyLayout.setErrorType(1);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    /**
     * Needs the measured width, which is why initView posts this call.
     */
    public final void initContentCollapse(String content) {
        contentView.initWidth(contentView.getWidth());
        contentView.setCloseText(content);
    }

}
