/*
 * Shows the first-level comments of one article, passed in through the comment_article intent
 * extra, and lets the user page through, reply to, like, open and delete them. initData builds the
 * list and presenter. Only when the extra is present does it register this activity as the
 * presenter's list, child and action views and load the first page. Paging keeps its place in
 * pageNumber: onRefresh resets it to 1, and handleMComments advances it after each non-empty page.
 * Replies, likes and deletions go through the presenter, and their results update single rows in
 * place.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import presenter.CommentPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.user.UserManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.DeleteCommentEvent;

import dialog.CommonDialog;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

/**
 * One screen serves as the adapter's click listener, the refresh layout's listener and all three
 * presenter view callbacks, so every result lands on the same adapter and commentArticle.
 */
@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements BaseRecyclerAdapter.ItemViewClickListener, OnRefreshLoadMoreListener, CommentPresenter.CommentListView, CommentPresenter.ChildCommentView, CommentPresenter.CommentActionView {

    /**
     * Read by sendComment when the text is sent, not when the dialog opens. The comment bar sets
     * it false (first-level comment) and an item's reply action sets it true (child reply).
     */
    public boolean isChildReply;
    public CommentCommonAdapter commentAdapter;
    public LRecyclerViewAdapter lRecyclerViewAdapter;
    public SmartRefreshLayout refreshLayout;

    public ImageView headImage;
    public TextView tvUserName;
    public TextView tvCommentPraise;
    public LRecyclerView childRecyclerView;
    public RelativeLayout commentTitleLayout;
    public RelativeLayout commentLayout;
    public EmptyLayout emptyLayout;

    public TextView titleTv;
    public ImageButton leftButton;

    public View commentView;
    public View backButtonView;

    /**
     * Optional extra and may be null; it is passed to tracking in sendComment and to the detail
     * screen in itemViewClick.
     */
    public PageInfoBean pageInfo;
    /**
     * Assigned in initData from the intent. Its comment total is adjusted by deletions and by
     * results from the detail screen, and finish hands it back to the caller.
     */
    public CommentActionBean commentArticle;
    public CommentPresenter presenter;

    /**
     * Static accessor that DeleteCommentCallback uses to reach this screen's presenter when a
     * deletion is confirmed.
     */
    public static CommentPresenter getPresenter(MCommentsActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_news_single_commet_detail;
    }

    /**
     * With rows already shown, a toast is enough and the list stays. With an empty list, the error
     * goes to the empty layout instead, since there is nothing else on screen.
     */
    @Override
    public void handleRequestError(String msg, int errorCode) {
        if (commentAdapter.getDataList().size() > 0) {
            ToastUtils2.show(msg);
        } else {
            emptyLayout.setErrorType(1);
        }
    }


    /**
     * Both click listeners funnel into handleClick, which tells the two views apart by id.
     * leftButton and backButtonView are looked up with the same id, so they are the same view.
     */
    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        headImage = (ImageView) view.findViewById(R.id.iv_head);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        tvCommentPraise = (TextView) view.findViewById(R.id.tv_comment_praise);
        childRecyclerView = (LRecyclerView) view.findViewById(R.id.rlv_child);
        commentTitleLayout = (RelativeLayout) view.findViewById(R.id.rl_comment_title);
        commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        leftButton = (ImageButton) view.findViewById(R.id.left_btn);

        commentView = view.findViewById(R.id.tv_comment);
        backButtonView = view.findViewById(R.id.left_btn);
        commentView.setOnClickListener(view1 -> onCommentClick(view1));
        backButtonView.setOnClickListener(view12 -> onBackClick(view12));
    }

    /**
     * The comment bar opens the dialog with an empty user name, reply id and first-comment id, so
     * sendComment takes the first-level branch.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (R.id.tv_comment == id) {
            // 评论 回复
            isChildReply = false;
            showCommentDialog("", "", "");
        } else if (R.id.left_btn == id) {
            finish();
        }
    }

    private void onCommentClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    /**
     * Retry only has an effect for unshielded articles (isShield 0). It puts the empty layout into
     * its loading type and reloads from page 1.
     */
    private void onEmptyRetry(View view) {
        if (commentArticle.getIsShield() == 0) {
            emptyLayout.setErrorType(2);
            onRefresh(refreshLayout);
        }
    }

    /**
     * Bridges the dialog's send callback to sendComment, which takes the content before
     * firstCommentId.
     */
    private void sendCommentFromDialog(String replyId, String firstCommentId, View view, String commentContent) {
        sendComment(replyId, commentContent, firstCommentId);
    }


    /**
     * Resetting pageNumber to 1 makes handleMComments replace the list rather than extend it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadComments();
    }

    /**
     * Leaves pageNumber as handleMComments last advanced it, so the next page is requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }


    /**
     * A shielded article (isShield not 0) never reaches the server and gets the no-comment
     * message. Otherwise page pageNumber of size pageSize is queried for the article's id.
     */
    private void loadComments() {
        if (commentArticle.getIsShield() == 0) {
            MQueryCommentsParams mQueryCommentsParams = new MQueryCommentsParams();
            mQueryCommentsParams.setPageSize(pageSize);
            mQueryCommentsParams.setPageNum(pageNumber);
            mQueryCommentsParams.setId(commentArticle.getId());
            presenter.queryComments(mQueryCommentsParams);
        } else {
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }


    /**
     * Silently does nothing unless the article allows comments (isComment 1). The send lambda
     * captures replyId and firstCommentId, so text goes to the comment chosen when the dialog
     * opened.
     */
    private void showCommentDialog(String userName, String replyId, String firstCommentId) {
        if (commentArticle == null || commentArticle.getIsComment() != 1) {
            return;
        }
        final CommentView2 view = new CommentView2(context, userName);
        view.setOnSendListener((view1, commentContent) -> sendCommentFromDialog(replyId, firstCommentId, view1, commentContent));
        view.show();
    }

    /**
     * The list and presenter are set up before the extra check, so they exist even when the screen
     * stays unbound.
     */
    @Override
    public void initData() {
        initViews(floatWindowView);
        // Looked up on the activity and null-checked before the configured hint text is applied.
        TextView textView = findViewById(R.id.tv_comment);
        if (textView != null) {
            textView.setHint(AppConfigUtils.getCommentHint(getApplicationContext()));
        }
        childRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        leftButton.setVisibility(View.VISIBLE);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        childRecyclerView.addItemDecoration(new RecyclerViewItemDivider(activity));
        commentAdapter = new CommentCommonAdapter(activity);
        commentAdapter.setItemViewClickListener(this);
        commentAdapter.setType(21);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        childRecyclerView.setAdapter(lRecyclerViewAdapter);
        // The LRecyclerView's own paging and pull-to-refresh are off because the
        // SmartRefreshLayout drives both through onRefresh and onLoadMore.
        childRecyclerView.setLoadMoreEnabled(false);
        childRecyclerView.setPullRefreshEnabled(false);
        commentTitleLayout.setVisibility(View.GONE);

        presenter = new CommentPresenter(activity);


        // Without the comment_article extra the screen is not bound. No presenter views, refresh or
        // retry listeners are set and nothing loads.
        if (getIntent() == null || getIntent().getParcelableExtra("comment_article") == null) {
            return;
        }

        commentArticle = getIntent().getParcelableExtra("comment_article");
        // The adapter gets the article's isComment flag, the same flag that hides the comment bar
        // below.
        commentAdapter.setCompact(commentArticle.getIsComment());
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        titleTv.setText(R.string.news_comment);
        presenter.setCommentListView(this);
        presenter.setChildCommentView(this);
        presenter.setCommentActionView(this);
        emptyLayout.setOnLayoutClickListener(view -> onEmptyRetry(view));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The comment bar is hidden unless isComment is 1, which matches the guard in
        // showCommentDialog.
        commentLayout.setVisibility(commentArticle.getIsComment() != 1 ? View.GONE : View.VISIBLE);
        loadComments();
    }

    /**
     * Whichever indicator started the request is stopped: refresh for page 1, load-more for later
     * pages.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // The flag is true only for page 1, so a refresh replaces the rows and later pages are
        // passed with false.
        commentAdapter.replaceList(pageNumber == 1, response.getList());
        // Uses pageNumber before it is advanced. For example, with 3 pages, loading page 1 leaves
        // load-more on (1 < 3), and loading page 3 turns it off (3 < 3 is false).
        refreshLayout.setEnableLoadMore(pageNumber < response.getPages());

        // pageNumber advances only when rows exist, so an empty first page stays at 1 and shows
        // the no-comment message.
        if (commentAdapter.getDataList().size() > 0) {
            pageNumber++;
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse mChildNewsCommentListResponse, String commentId) {

    }

    /**
     * Runs on the main thread through EventBus. An event without a comment id, or one that arrives
     * while the list is empty, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent event) {
        if (event == null) {
            return;
        }
        final String commentId = event.getCommentId();
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        if (commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty()) {
            return;
        }
        // A level-1 deletion removes the row locally and adjusts the total. Any other level
        // reloads the list instead.
        if (event.getLevel() == 1) {
            // position stays -1 when the id is not among the loaded rows, and then nothing is
            // removed.
            int position = -1, childNum = 0;
            //遍历父容器 1.查询删除的位置 2.查询子容器长度
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                MNewsCommentResponse commentResponse = (MNewsCommentResponse) commentAdapter.getItem(i);
                if (TextUtils.equals(commentResponse.getId(), commentId)) {
                    // 拿到父容器的子容器长度
                    position = i;
                    childNum = commentResponse.getChildNum();
                    break;
                }
            }
            if (position >= 0) {
                commentAdapter.delete(position);
                if (commentAdapter.getDataList().size() == 0) {
                    emptyLayout.showError(10, getString(R.string.error_no_comment));
                }
                // The total drops by the comment plus its replies. For example, a comment with 3
                // replies takes a total of 10 down to 6.
                commentArticle.setCommentTotal(commentArticle.getCommentTotal() - 1 - childNum);
            }

        } else {
            // Waits 500 ms before refreshData restarts from page 1.
            refreshLayout.postDelayed(() -> {
                refreshData();
            }, 500);

        }
    }

    /**
     * Both indicators are stopped because this callback does not say whether a refresh or a
     * load-more failed.
     */
    @Override
    public void handleErrorMsg(int i, String s) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils2.show(s);
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Nothing is inserted for shielded articles or before the adapter exists. Otherwise the new
     * comment goes to the top of the list.
     */
    @Override
    public void addMCommentSuccess(String commentId, MNewsCommentResponse mNewsCommentResponse) {
        ToastUtils2.show(commentId);
        if (commentArticle.getIsShield() != 0) {
            return;
        }
        if (commentAdapter == null) {
            return;
        }
        // The empty layout is switched off before the first row appears, using the same type
        // handleMComments sets when rows exist.
        if (commentAdapter.getDataList().isEmpty()) {
            emptyLayout.setErrorType(4);
        }
        commentAdapter.add(0, mNewsCommentResponse);
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void addMCommentFailure(int i, String s) {
        ToastUtils2.show(s);
    }


    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, and each branch below is chosen by
        // the id of the clicked child view.
        MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            // 回复该评论
            isChildReply = true;
            // The same id is both the reply target and the first comment, because every row here
            // is a first-level comment.
            showCommentDialog(response.getUserName(), response.getId(), response.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            // 查看评论详情
            commentArticle.setPosition(position);
            // The position and the clicked comment ride on commentArticle to the detail screen,
            // which can send changes back through onActivityResult.
            commentArticle.setMNewsCommentResponse(response);
            NavigationHelper.openCommentDetail(commentArticle, activity, pageInfo);
        } else if (R.id.tv_comment_praise == view.getId()) {
            // 点赞
            MCommentPraiseParams params = new MCommentPraiseParams();
            params.setLevel(response.getLevel());
            params.setId(response.getId());
            // The first argument is true when isPraise is 0, so the same button both likes and
            // unlikes.
            presenter.praise(response.getIsPraise() == 0, params);
        } else if (R.id.iv_more == view.getId()) {
            showDeleteDialog(response);
        }
    }

    /**
     * Finds the parent whose id equals replyId and prepends the new reply to its preview list. At
     * most two previews are kept. For example, with childNum 2 and previews [a, b], b is dropped,
     * giving [new, a] and childNum 3.
     */
    @Override
    public void addMChildCommentSuccess(String commentId, String replyId, MNewsCommentResponse mNewsCommentResponse) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(response.getId(), replyId)) {
                List<MNewsCommentResponse> list = response.getList();
                int childNum = response.getChildNum();
                if (childNum >= 2) {
                    list.remove(1);
                }
                childNum++;
                list.add(0, mNewsCommentResponse);
                response.setList(list);
                response.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }


    @Override
    public void praiseSuccess(int commentNum, int isPraise, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentId, response.getId())) {
                response.setPraiseNum(commentNum);
                response.setIsPraise(1);
                // getAdapterPosition(false, i) turns the data index into the wrapper's position.
                // Payload 2 asks for a partial rebind of that row.
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * Mirrors praiseSuccess but clears isPraise. The new count comes from commentNum.
     */
    @Override
    public void delPraiseSuccess(int commentNum, int isPraise, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentId, response.getId())) {
                response.setPraiseNum(commentNum);
                response.setIsPraise(0);
                lRecyclerViewAdapter.notifyItemChanged(lRecyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * Deletion takes two steps: a dialog titled with the comment text, then confirmDelete's
     * confirmation, whose callback calls presenter.deleteComment. The list itself changes in
     * handleDelComment when a DeleteCommentEvent arrives.
     */
    public final void showDeleteDialog(MNewsCommentResponse response) {
        String title = response.getContent();
        new DeleteCommentDialog(title, () -> {
            confirmDelete(response);
        }).showDialog(getSupportFragmentManager());
    }

    public final void confirmDelete(MNewsCommentResponse response) {
        // DeleteCommentCallback is built with this activity, so it reaches the presenter through
        // getPresenter.
        new CommonDialog.CommonDialogBuilder(this).setContent(R.string.delete_comment_tips).setContentColor(R.color.black).setContentPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setCancelTextColor(R.color.color_ios_blue).setConfirmTextColor(R.color.color_ios_blue).setCancelText(R.string.cancel_delete_comment)
                .setConfirmText(R.string.string_delete)
                .setOnDialogClickListener(new DeleteCommentCallback(this, response))
                .build().showDialog();
    }


    /**
     * Public entry that restarts the list from page 1. handleDelComment uses it after a reply is
     * deleted.
     */
    public final void refreshData() {
        onRefresh(refreshLayout);
    }

    /**
     * The checks run in order: login, then phone binding, then non-empty content. The first one
     * that fails navigates or toasts and returns before any request or tracking.
     */
    private void sendComment(String replyId, String content, String firstCommentId) {
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(activity);
            return;
        }
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt));
            return;
        }
        if (isChildReply) {
            MAddChildCommentParams mAddChildCommentParams = new MAddChildCommentParams();
            mAddChildCommentParams.setContent(content);
            mAddChildCommentParams.setContentId(commentArticle.getId());
            mAddChildCommentParams.setReplyId(replyId);
            mAddChildCommentParams.setFirstCommentId(firstCommentId);
            presenter.addChildComment(mAddChildCommentParams);
        } else {
            MAddFirstCommentParams mAddFirstCommentParams = new MAddFirstCommentParams();
            mAddFirstCommentParams.setContent(content);
            mAddFirstCommentParams.setContentId(commentArticle.getId());
            presenter.addFirstComment(mAddFirstCommentParams);
        }
        // The page view is tracked only when pageInfo was supplied. The statistic below is sent
        // either way, with the comment text added to the map.
        if (pageInfo != null) {
            PageInfoUtils.trackPageView(pageInfo);
        }
        HashMap<String, String> map = NewsMapUtils.getPageInfoMap(pageInfo);
        // 从此处点评的新闻特有的
        map.put("comment_content", content);
        AppStatisticUtils.getInstance().trackWithContext(this, map);
    }


    /**
     * Always returns commentArticle under result code 10002, the same code onActivityResult here
     * accepts, so the caller gets the updated comment total.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("comment_article", (android.os.Parcelable) commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * Only request 10001 with result 10002 is handled. The returned total is always copied, but a
     * row is rebound only when the detail screen returned a comment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode) {
            if (data == null) {
                return;
            }
            CommentActionBean extra = data.getParcelableExtra("comment_article");
            if (extra == null) {
                return;
            }
            int commentTotal = extra.getCommentTotal();
            commentArticle.setCommentTotal(commentTotal);
            MNewsCommentResponse childResponse = extra.getMNewsCommentResponse();
            if (childResponse == null) {
                return;
            }
            // 主要是更新喜欢数和回复数
            if (commentAdapter == null || commentAdapter.getDataList().isEmpty()) {
                return;
            }
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(response.getId(), childResponse.getId())) {
                    // The row is updated only when the like state or reply count differs. The like
                    // count is copied only in that case.
                    if (childResponse.getIsPraise() != response.getIsPraise() || childResponse.getChildNum() != response.getChildNum()) {
                        response.setList(childResponse.getList());
                        response.setChildNum(childResponse.getChildNum());
                        response.setIsPraise(childResponse.getIsPraise());
                        response.setPraiseNum(childResponse.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }

        }
    }

}
