/*
 * Shows the first-level comments of one article, pages them through a CommentPresenter, and keeps
 * the local list in step with new replies, likes and deletions. initData reads the article bean
 * from the launching intent, connects the presenter's result, list and submit callbacks and the
 * refresh listener, then requests the first page. The presenter answers through
 * handleNormalComments, praiseSuccess, delPraiseSuccess and the addCommentSuccess overloads.
 * onRefresh resets the inherited pageNumber to 1, and handleCommentList advances it after each
 * page that leaves the adapter non-empty. The locally adjusted comment total goes back to the
 * caller in finish with result code 10002, and EventBus events from other screens reuse the same
 * like and delete handling.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.View;
import android.widget.ImageButton;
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
import com.dravator.basic.common.utils.FastClickUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.FoldCommentDialog;
import com.dravator.basic.core.widget.RepeatCommentFooter;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.NewsMapUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.DeleteCommentEvent;
import event.CommentPraiseEvent;

import analytics.AnalyticsManager;

import dialog.CommonDialog;

import app.filepicker.NavigationHelper;
import app.filepicker.PageInfoUtils;

import presenter.CommentPresenter;

import record.ArticleRecordBean;

/**
 * Reached through ARouter at this path; it needs a Parcelable "comment_article" extra and takes an
 * optional "comment_pageinfo" extra for analytics.
 */
@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.ItemViewClickListener, CommentPresenter.CommentResultView,
        CommentPresenter.CommentListView, CommentPresenter.CommentSubmitView {

    public LRecyclerView childRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout commentTitleLayout, commentLayout;
    public EmptyLayout emptyLayout;
    public View commentView;
    public TextView titleText;
    public ImageButton leftButton;

    public LRecyclerViewAdapter recyclerAdapter;
    public CommentCommonAdapter commentAdapter;
    public CommentPresenter presenter6;
    public CommentActionBean commentArticle;


    /**
     * Analytics description of the page; it stays null when the intent lacks "comment_pageinfo",
     * and sendComment then skips all tracking.
     */
    public PageInfoBean pageInfo;
    /**
     * Comments taken out of the main list because their text repeats an earlier one;
     * FoldCommentDialog shows them, and a page-1 load clears them.
     */
    public final List<CommentBean> repeatCommentList = new ArrayList<>();

    /**
     * Texts seen since the last page-1 load; a later comment whose text is already in this set is
     * folded instead of shown.
     */
    public final Set<String> contentSet = new ArraySet<>();

    /**
     * Returns the presenter field as is, which is still null until initData has run.
     */
    public static CommentPresenter getPresenter(NewsCommentsActivity activity) {
        return activity.presenter6;
    }


    /**
     * Checks login first, then a bound phone, then non-empty text, and submits only when all three
     * pass. Empty replyId and firstCommentId mean a top-level comment. Analytics is recorded right
     * after the request is sent, before any success callback.
     */
    private void sendComment(String replyId, String txt, String firstCommentId) {
        if (UserManager.getInstance().isLogin()) {
            boolean isBindPhone = UserManager.getInstance().isBindPhone();
            if (isBindPhone) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));

                } else {
                    AddCommentParams addCommentParams = new AddCommentParams();
                    addCommentParams.setReplyId(replyId);
                    addCommentParams.setTxt(txt);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    // commentArticle is non-null here because showCommentInput returns early when
                    // it is null.
                    addCommentParams.setContentId(commentArticle.getId());
                    presenter6.addComment(addCommentParams);

                    if (pageInfo != null) {
                        ArticleRecordBean recordBean = new ArticleRecordBean();
                        recordBean.setPageId(pageInfo.getPageId());
                        recordBean.setPageName(pageInfo.getPageName());
                        recordBean.setPageType(pageInfo.getPageType());
                        recordBean.setContentId(pageInfo.getContentId());
                        recordBean.setChannelId(pageInfo.getChannelId());
                        recordBean.setTitle(pageInfo.getTitle());
                        AnalyticsManager.getInstance().addRecord(recordBean);
                        PageInfoUtils.trackPageView(pageInfo);
                        HashMap<String, String> properties = NewsMapUtils.getPageInfoMap(pageInfo);
                        properties.put("comment_page_publish", "1");
                        properties.put("comment_reply_id", replyId);
                        properties.put("comment_content", txt);
                        AppStatisticUtils.getInstance()
                                .trackWithContext(NewsCommentsActivity.this, properties);
                    }
                }
            } else {
                // Without a bound phone the typed text is dropped and the user is routed to phone
                // binding.
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NavigationHelper.openLogin(activity);
        }
    }

    private void bindViews(View views) {
        commentView = views.findViewById(R.id.tv_comment);
        refreshLayout = views.findViewById(R.id.smart_refresh);
        childRecyclerView = views.findViewById(R.id.rlv_child);
        commentTitleLayout = views.findViewById(R.id.rl_comment_title);
        commentLayout = views.findViewById(R.id.rl_comment);
        emptyLayout = views.findViewById(R.id.empty_view);
        titleText = views.findViewById(R.id.title_tv);
        leftButton = views.findViewById(R.id.left_btn);
        // Both listeners go through onViewClick, which dispatches on the view id.
        leftButton.setOnClickListener(v -> onViewClick(v));
        commentView.setOnClickListener(v -> onViewClick(v));
    }

    private void onViewClick(View v) {
        if (R.id.tv_comment == v.getId()) {
            // An empty hint, reply id and first-comment id start a top-level comment.
            showCommentInput("", "", "");

        } else if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

    /**
     * Goes through onRefresh so that pageNumber resets to 1, and handleCommentList then clears the
     * adapter and the fold state.
     */
    private void reloadComments() {
        onRefresh(refreshLayout);
    }

    /**
     * Retrying from the empty layout only happens for unshielded articles; a shielded one keeps
     * its no-comment message.
     */
    private void onEmptyLayoutClick(View v) {
        if (commentArticle.getIsShield() == 0) {
            emptyLayout.setErrorType(2);
            reloadComments();
        }
    }

    /**
     * Requests the page at the current pageNumber. onRefresh sets it to 1 first, while onLoadMore
     * uses the value handleCommentList already advanced. A shielded article (getIsShield non-zero)
     * never reaches the presenter.
     */
    private void requestComments() {
        if (commentArticle.getIsShield() == 0) {
            GetFirstCommentListParams firstCommentListParams = new GetFirstCommentListParams();
            firstCommentListParams.setId(commentArticle.getId());
            firstCommentListParams.setPageNum(pageNumber);
            firstCommentListParams.setPageSize(pageSize);
            presenter6.getFirstCommentList(firstCommentListParams);

        } else {
            emptyLayout.showErrorMessage(10, getString(R.string.error_no_comment));
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_news_single_commet_detail;
    }


    @Override
    public void addCommentFailure(int code, String commentId) {
        ToastUtils2.show(commentId);
    }

    /**
     * A shielded article only gets the toast. Otherwise the total grows by one. A top-level
     * comment (empty firstCommentId) goes to position 0. A reply goes to the front of its parent's
     * preview list, which keeps two entries: with childNum 3 and list [a,b], b is removed and the
     * list becomes [new,a] with childNum 4. With childNum 1 and list [a], it becomes [new,a] with
     * childNum 2.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String type) {
        ToastUtils2.show(msg);
        if (commentArticle.getIsShield() != 0) {
            return;
        }
        int commentTotal = commentArticle.getCommentTotal();
        commentArticle.setCommentTotal(commentTotal + 1);
        if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
            commentAdapter.add(0, commentBean);
            commentAdapter.notifyDataSetChanged();

        } else {
            // There is no break, so every top-level item with a matching id is updated.
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(commentBean.getFirstCommentId(), item.getId())) {
                    List<CommentBean> list = item.getList();
                    int childNum = item.getChildNum();
                    if (childNum >= 2) {
                        list.remove(1);
                    }
                    list.add(0, commentBean);
                    item.setChildNum(++childNum);
                    item.setList(list);
                    commentAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Page 1 ends the refresh spinner and clears the seen texts, the folded list and the adapter;
     * later pages only end load-more. Folding then filters the new page against texts from all
     * earlier pages since the last refresh. The filtered page goes to replaceList with a flag that
     * is true only on page 1.
     */
    private void handleCommentList(CommentListResult
                                           commentListResult) {
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
            contentSet.clear();
            repeatCommentList.clear();
            commentAdapter.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        List<CommentBean> currentCommentList = commentListResult.getList();
        // Comments whose text was already shown are moved into the folded list
        if (AppConfigUtils.isFoldRepeatComment() && currentCommentList != null && !currentCommentList.isEmpty()) {
            Iterator<CommentBean> iterator = currentCommentList.iterator();
            while (iterator.hasNext()) {
                CommentBean bean = iterator.next();
                // The text compared is txt, falling back to content when txt is empty; a comment
                // with neither is never folded or recorded.
                String content = TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt();
                if (!TextUtils.isEmpty(content)) {
                    if (contentSet.contains(content)) {
                        // Removing through the iterator edits the result list itself, so the
                        // adapter never receives the duplicates.
                        iterator.remove();
                        repeatCommentList.add(bean);
                    } else {
                        contentSet.add(content);
                    }
                }
            }
        }
        commentAdapter.replaceList((pageNumber == 1), currentCommentList);

        // Checked before pageNumber is advanced: on page 1 of 3, 1 < 3 keeps load-more on; on page
        // 3 of 3, 3 < 3 turns it off.
        refreshLayout.setEnableLoadMore(pageNumber < commentListResult.getPages());
        if (!commentAdapter.getDataList().isEmpty()) {
            pageNumber++;
            emptyLayout.setErrorType(4);
            // The footer count check adds the fold footer only once, even when several pages add
            // folded comments.
            if (!repeatCommentList.isEmpty() && commentAdapter.getFooterLayoutCount() == 0) {
                RepeatCommentFooter footer = new RepeatCommentFooter(this);
                footer.setOnClickListener(this::showFoldDialog);
                commentAdapter.addFooterView(footer);
            }
        } else {
            emptyLayout.showErrorMessage(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * The first dialog shows the comment's txt, or its content when txt is empty; confirming it
     * opens a second confirmation through confirmDelete.
     */
    public final void deleteComment(CommentBean bean) {
        String comment = TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt();
        DeleteCommentDialog deleteDialog = new DeleteCommentDialog(comment, () -> confirmDelete(bean));
        deleteDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The deletion itself is handled by DeleteCommentCallback, given this activity and the bean;
     * the left button cancels and the right one deletes.
     */
    public final void confirmDelete(CommentBean bean) {
        new CommonDialog.CommonDialogBuilder(this)
                .setContent(R.string.delete_comment_tips)
                .setContentColor(R.color.black)
                .setContentPadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setLeftButtonColor(R.color.color_ios_blue)
                .setRightButtonColor(R.color.color_ios_blue)
                .setLeftButtonText(R.string.cancel_delete_comment)
                .setRightButtonText(R.string.string_delete)
                .setListener(new DeleteCommentCallback(this, bean))
                .build()
                .show();
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int code, String commentId) {

        // Notified on the wrapping recyclerAdapter with the position from its getAdapterPosition call and payload
        // 1. addCommentSuccess notifies commentAdapter directly instead.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentId, item.getId())) {
                item.setPraiseNum(praiseNum);
                // isPraise 0 marks the comment as not liked, which matches itemViewClick sending a
                // like when getIsPraise() == 0.
                item.setIsPraise(0);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Mirror of delPraiseSuccess that sets isPraise to 1; only top-level comments held in
     * commentAdapter are matched.
     */
    @Override
    public void praiseSuccess(int praiseNum, int code, String commentId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(commentId, item.getId())) {
                item.setPraiseNum(praiseNum);
                item.setIsPraise(1);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Both spinners are stopped because the failed request may have been a refresh or a load-more;
     * pageNumber is unchanged, so the next load-more asks for the same page.
     */
    @Override
    public void handleErrorMsg(int code, String msg) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils2.show(msg);
    }

    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        handleCommentList(commentListResult);

    }

    /**
     * Child comment pages are not shown here; itemViewClick opens them in the comment detail
     * screen.
     */
    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {

    }

    public final void showFoldDialog(View view) {
        // Guards against a quick double tap opening two fold dialogs.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The dialog gets the live folded list, so it reflects every page folded so far.
        new FoldCommentDialog(repeatCommentList).showDialog(getSupportFragmentManager());
    }

    /**
     * Runs on every exit, including the back button, and returns the possibly updated article with
     * result code 10002, the same code onActivityResult expects from the detail screen.
     */
    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        // The cast requires CommentActionBean to implement Parcelable.
        resultIntent.putExtra("comment_article", (android.os.Parcelable) commentArticle);
        setResult(10002, resultIntent);
        super.finish();
    }


    /**
     * For replies the hint is the username of the comment being answered. Each call builds a new
     * CommentView2. Nothing opens when the article extra was missing.
     */
    public final void showCommentInput(final String hint, String replyId, String firstCommentId) {
        if (commentArticle == null) {
            return;
        }
        CommentView2 commentView = new CommentView2(context, hint);
        commentView.setOnSendListener((view, txt1) -> onCommentSubmit(replyId, firstCommentId, view, txt1));
        commentView.show();
    }

    public final void onCommentSubmit(String replyId, String firstCommentId, View view, String txt1) {
        sendComment(replyId, txt1, firstCommentId);
    }

    /**
     * This overload only shows the toast and, when either tenant flag asks for it, reloads from
     * page 1; it does not change the local total.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams addCommentParams) {
        ToastUtils2.show(msg);
        if (TenantUtils.needReloadAfterComment() || TenantUtils.needRefreshAfterComment()) {
            reloadComments();
        }
    }

    /**
     * With comments already shown the error is only a toast; with an empty list the empty layout
     * switches to error type 1.
     */
    @Override
    public void handleRequestError(String msg, int code) {
        if (!commentAdapter.getDataList().isEmpty()) {
            ToastUtils2.show(msg);
        } else {
            emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int objs) {
        CommentBean bean = (CommentBean) commentAdapter.getDataList().get(objs);
        if (R.id.iv_comment_action == view.getId()) {
            // Replying to a top-level comment uses its id as both the reply id and the
            // first-comment id, with its username as the hint.
            showCommentInput(bean.getUsername(), bean.getId(), bean.getId());

        } else if (R.id.rlv_child_comment == view.getId()) {
            // The position and bean are stored on the shared article bean, which the detail screen
            // hands back through onActivityResult.
            commentArticle.setPosition(objs);
            commentArticle.setCommentBean(bean);
            NavigationHelper.openNewsCommentDetail(commentArticle, activity, pageInfo);

        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams praiseParams = new NormalCommentPraiseParams();
            praiseParams.setCommentId(bean.getId());
            praiseParams.setCommentUserId(bean.getUserId());
            // true when the comment is not yet liked, so the presenter likes it; otherwise it
            // removes the like.
            presenter6.praiseComment(bean.getIsPraise() == 0, praiseParams);

        } else if (R.id.iv_more == view.getId()) {
            deleteComment(bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode) {
            if (data == null) {
                return;
            }
            // This local variable shadows the field, so the field is reached through this.
            CommentActionBean commentArticle = data.getParcelableExtra("comment_article");
            if (commentArticle == null) {
                return;
            }
            // The total only ever rises: a local 10 with a returned 12 becomes 12, while a
            // returned 8 leaves it at 10.
            if (commentArticle.getCommentTotal() > this.commentArticle.getCommentTotal()) {
                this.commentArticle.setCommentTotal(commentArticle.getCommentTotal());
            }
            CommentBean commentBean = commentArticle.getCommentBean();
            if (commentBean == null) {
                return;
            }
            addReplyComment(commentBean);
        }
    }

    /**
     * Copies the replies, child count, like flag and like count from the returned bean, but only
     * when the like flag or the child count differs; a change in like count alone is not copied.
     */
    private void addReplyComment(CommentBean bean) {
        if (commentAdapter == null) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(item.getId(), bean.getId())) {
                if (bean.getIsPraise() != item.getIsPraise()
                        || bean.getChildNum() != item.getChildNum()) {
                    item.setList(bean.getList());
                    item.setChildNum(bean.getChildNum());
                    item.setIsPraise(bean.getIsPraise());
                    item.setPraiseNum(bean.getPraiseNum());
                    commentAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * A top-level comment that is found is removed, and the total drops by one plus its childNum:
     * a total of 20 and a comment with 3 replies gives 16. If the id is not found nothing changes.
     * Any non-first-level deletion triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteCommentEvent event) {
        if (event == null) {
            return;
        }
        String commentId = event.getCommentId();
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        if (commentAdapter.getDataList() == null || commentAdapter.getDataList().isEmpty()) {
            return;
        }
        // A deleted first-level comment is removed locally; otherwise the list is reloaded
        if (event.isFirstLevel()) {
            int pos = -1;
            int page = 0;
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean item = (CommentBean) commentAdapter.getItem(i);
                if (TextUtils.equals(item.getId(), commentId)) {
                    page = item.getChildNum();
                    pos = i;
                    break;
                }
            }
            if (pos >= 0) {
                commentAdapter.removeAt(pos);
                if (commentAdapter.getDataList().isEmpty()) {
                    emptyLayout.showErrorMessage(10, getString(R.string.error_no_comment));
                }
                this.commentArticle.setCommentTotal(this.commentArticle.getCommentTotal() - 1 - page);
            }

        } else {
            // Reply deletions are not edited in the preview lists; the list is reloaded from page
            // 1 half a second later.
            refreshLayout.postDelayed(this::reloadComments, 500);
        }
    }

    /**
     * Views are bound from the inherited floatWindowView. The adapter and presenter are created
     * before the intent is checked, so onDestroy can detach the presenter even when setup stops
     * early.
     */
    @Override
    public void initData() {
        bindViews(floatWindowView);
        TextView commentEdit = findViewById(R.id.tv_comment);
        if (commentEdit != null) {
            commentEdit.setHint(AppConfigUtils.getCommentHint(getApplicationContext()));
        }
        leftButton.setVisibility(View.VISIBLE);

        childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        childRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.common_line)
                .marginResId(R.dimen.dimen12)
                .build());
        childRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        commentAdapter = new CommentCommonAdapter(activity);
        // The LRecyclerViewAdapter wraps commentAdapter, so its positions differ from data
        // indexes; the praise handlers convert them with getAdapterPosition.
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentAdapter.setItemViewClickListener(this);
        commentAdapter.setType(11);
        childRecyclerView.setAdapter(recyclerAdapter);
        // The list's own pull-to-refresh and load-more are off; paging is driven by the
        // SmartRefreshLayout listener set below.
        childRecyclerView.setPullRefreshEnabled(false);
        childRecyclerView.setLoadMoreEnabled(false);
        commentTitleLayout.setVisibility(View.GONE);
        presenter6 = new CommentPresenter(activity);
        // Without the extra, initData stops before the presenter views and the refresh listener are
        // attached and before any request.
        if (getIntent() == null || getIntent().getParcelableExtra("comment_article") == null) {
            return;
        }

        commentArticle = getIntent().getParcelableExtra("comment_article");
        // pageInfo may be null; sendComment then skips tracking.
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        if (commentArticle == null) {
            return;
        }
        commentAdapter.setCompact(commentArticle.getIsComment());
        titleText.setText(R.string.news_comment);
        presenter6.setResultView(this);
        presenter6.setListView(this);
        presenter6.setSubmitView(this);
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The comment input bar shows only when isComment is 1.
        commentLayout.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        requestComments();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter6 is set whenever initData has run, even if it returned early.
        if (presenter6 != null) {
            presenter6.detachView();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the pageNumber that the last handleCommentList already advanced.
        requestComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        requestComments();
    }


}
