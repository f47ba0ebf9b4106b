/*
 * Lists the comments of one program, identified by vodId, and lets the user post and delete
 * comments. initBundle reads vodId from the route arguments, and initData sets up the bottom bar
 * and loads the list. Refresh, load-more, retry from the empty view and a successful post all go
 * through requestCommentList to the presenter, which answers in handleVodProgramCommentList or
 * handleError. Deleting passes through two dialogs, DeleteCommentDialog and then a CommonDialog
 * whose DeleteCommentCallback asks the presenter to delete. Posting requires a login, which the
 * bottom bar's listener arranges first.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentBean;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftCommentListAdapter;
import com.dravator.basic.rft.databinding.FragmentRftProgramCommentListBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.EventBus;

import dialog.CommonDialog;

import app.filepicker.NavigationHelper;

@Route(path = "/rft/RftProgramCommentFragment")
public class RftProgramCommentFragment
        extends BaseRecyclerViewFragment<FragmentRftProgramCommentListBinding>
        implements RftProgramVodListWrapper.View, OnItemChildClickListener {

    /**
     * Set from the route arguments or through setVodId, and sent with every list request and every
     * new comment.
     */
    public String vodId;
    /**
     * Created lazily by requestCommentList or postComment when absent, and read by
     * DeleteCommentCallback through getPresenterOf.
     */
    public RftProgramVodListWrapper.Presenter presenter;

    public static RftProgramCommentFragment newInstance(String vodId) {
        // Gets the fragment from ARouter's navigation to this class's own route, with vodId in the
        // arguments that initBundle reads.
        return (RftProgramCommentFragment) ARouter.getInstance().build("/rft/RftProgramCommentFragment")
                .withString("vodId", vodId)
                .navigation();
    }

    private void showNoContent() {
        viewBinding.emptyView.setErrorType(9);
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult vodProgramListResult) {

    }

    @Override
    public void handleVodProgramList(VodProgramListResult vodProgramListResult) {

    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult rftProgramCommentResult) {
        // Hidden on every response, before deciding whether showNoContent applies.
        viewBinding.emptyView.setVisibility(View.GONE);
        if (rftProgramCommentResult == null || rftProgramCommentResult.getResults() == null) {
            // A missing result only matters on a refresh; on load-more the current rows stay.
            if (isRefresh) {
                showNoContent();
            }
        } else {
            List<RftProgramCommentBean> list = rftProgramCommentResult.getResults();
            if (list == null || list.isEmpty()) {
                if (isRefresh) {
                    // An empty first page clears rows left from earlier loads before the empty
                    // state is set.
                    adapter.setList(new ArrayList<>());
                    if (adapter.getItemCount() == 0) {
                        showNoContent();
                    }
                }
            } else {
                // A refresh replaces the rows and load-more appends to them; for example, 20 rows
                // plus a page of 20 gives 40.
                if (isRefresh) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
            }
        }
        // Runs on every path here, so the refresh or load-more indicator is stopped whatever the
        // result.
        finishRefreshLayout();
    }

    @Override
    public void handleAddProgramComment(BaseResponse baseResponse) {
        ToastUtils.showShort("评论成功");
        // Reloads the list with the current paging values after a successful post.
        requestCommentList();
    }

    @Override
    public void handleDelVodProgramComment(int position) {
        // Removes the row at this adapter index; DeleteCommentCallback sends the index that was
        // captured when deletion was requested.
        adapter.removeAt(position);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            vodId = bundle.getString("vodId");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initBottomBar();
        requestCommentList();
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Tapping the empty view retries the list request with the current paging values.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestCommentList());
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Cleared after it is destroyed, so a later request would lazily build a new
            // presenter.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleError(boolean enableRetry, String action, int errorType, String errorMessage) {
        // The empty state shows only when no comments are shown.
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
        // Stops the refresh indicator after a failed load as well.
        finishRefreshLayout();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        int id = v.getId();
        // Only the more button reacts, and its row's item and index are carried into both delete
        // dialogs.
        if (id == R.id.iv_more) {
            RftProgramCommentBean bean = (RftProgramCommentBean) adapter.getItem(position);
            showDeleteConfirm(bean, position);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestCommentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestCommentList();
    }

    public final void showDeleteConfirm(RftProgramCommentBean bean, int position) {
        String txt = bean.getTxt();
        // The first dialog shows the comment text, and its action opens the confirming dialog in
        // showDeleteTips.
        new DeleteCommentDialog(txt,
                () -> showDeleteTips(bean, position)
        ).showDialog(getChildFragmentManager());
    }

    public final void initBottomBar() {
        viewBinding.bbBottom.setComment(0, false, 0, 1);
        // Collect and share are hidden, and of the listeners below only addCommentListener does
        // anything.
        viewBinding.bbBottom.showCollect(false);
        viewBinding.bbBottom.showShare(false);
        viewBinding.bbBottom.setBottomClickListener(new BottomBar.BottomBarListener() {

            @Override
            public void commentIconListener() {

            }

            @Override
            public void addCommentListener(final String comment) {
                if (UserManager.getInstance().isLogin()) {
                    RftProgramCommentFragment.this.sendCommentFrom(comment);
                } else {
                    // log in first, then post the comment
                    NavigationHelper.loginThen(getHostActivity(RftProgramCommentFragment.this),
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Posts the text that was typed before login, once login
                                    // completes.
                                    RftProgramCommentFragment.this.sendCommentFrom(comment);
                                    return null;
                                }
                            });
                }
            }

            @Override
            public void skipToCommentList() {

            }

            @Override
            public void share() {

            }

            @Override
            public void collectClickListener(int collectionNum) {

            }

            @Override
            public void praiseClickListener(int praiseNum) {

            }
        });
    }

    private static Activity getHostActivity(RftProgramCommentFragment fragment) {
        // Reads the inherited activity reference so the anonymous listener can pass the host to
        // the login flow.
        return fragment.activity;
    }

    private void sendCommentFrom(String comment) {
        RftProgramCommentFragment.this.postComment(comment);
    }

    private void postComment(String comment) {
        if (presenter == null) {
            // Built lazily here too, so posting works even when no list request has run yet.
            presenter = new RftProgramVodListPresenter(context, this);
        }
        RftProgramAddCommentParams params = new RftProgramAddCommentParams();
        params.setTxt(comment);
        // User details are read from UserManager at send time; this method runs only from the
        // login-checked paths in addCommentListener.
        params.setPhone(UserManager.getInstance().getPhone());
        params.setLevel(0);
        params.setProgramVodId(vodId);
        params.setUserName(UserManager.getInstance().getUserInfo().getUsername());
        params.setUserIcon(UserManager.getInstance().getUserInfo().getHeadimg());
        presenter.requestAddProgramComment(params);
    }

    private void requestCommentList() {
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        BaseListParam param = new BaseListParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        // vodId travels in the param map, and pageNum and pageSize are the inherited values read
        // at call time.
        param.getMap().put("vodId", vodId);
        presenter.requestVodProgramCommentList(param);
    }

    static RftProgramVodListWrapper.Presenter getPresenterOf(RftProgramCommentFragment fragment) {
        // Package-level access for DeleteCommentCallback; it returns whatever presenter is set,
        // which is null after onDestroy.
        return fragment.presenter;
    }

    public final void showDeleteTips(RftProgramCommentBean bean, int position) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        // DeleteCommentCallback keeps this fragment, the bean and the position until the user
        // confirms or cancels.
        new CommonDialog.CommonDialogBuilder(requireActivity())
                .setMessage(R.string.delete_comment_tips)
                .setMessageColor(R.color.black)
                .setMessagePadding(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(25.0F))
                .setCancelColor(R.color.color_ios_blue)
                .setConfirmColor(R.color.color_ios_blue)
                .setCancelText(R.string.cancel_delete_comment)
                .setConfirmText(R.string.string_delete)
                .setListener(new DeleteCommentCallback(this,
                        bean, position
                ))
                .build().show();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws 0.5 dp lines between rows, cut to whole pixels; for example, a density of 2 gives
        // 1 px.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.line_color)
                .size((int) DeviceUtils.dp2px(context, 0.5f))
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Returns a new adapter on each call; onItemChildClick casts its items to
        // RftProgramCommentBean.
        return new RftCommentListAdapter();
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        // Replaces any lazily created presenter without destroying it.
        this.presenter = presenter;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
        // Changing the program triggers onRefresh, which reloads the list for the new vodId
        // through requestCommentList.
        onRefresh(refreshLayout);
    }

}
