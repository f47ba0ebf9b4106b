/*
 * Shows a bottom dialog that lists paged activities for a channel and type, and opens a detail
 * route when one is tapped. onCreateView inflates and binds the views, then onActivityCreated
 * styles the window, reads the arguments, creates the presenter and loads page 1. Every load goes
 * through requestData to the presenter, which answers in handleActivityResult or handleError. The
 * first load, pull-to-refresh and a tap on the empty view reset pageNum to 1 and take a new
 * lastRequestTime. Load-more only increments pageNum, so later pages are sent with the page-1
 * timestamp.
 */
package com.dravator.basic.rft.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.RftActivityListPresenter;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.wrapper.rtf.RftActivityWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftActivityListAdapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RftActivityFragment extends DialogFragment implements RftActivityWrapper.View {
    /**
     * type, channelId and imgId come from the fragment arguments; type and channelId are sent with
     * every request.
     */
    public int type, imgId;
    public String channelId;
    public RftActivityListAdapter adapter;
    public LRecyclerView activityList;
    public EmptyLayout emptyLayout;
    public RftActivityListPresenter presenter;
    public TextView cancelTextView;
    public RftActivityParams requestParams;
    public Window dialogWindow;
    /**
     * Page last requested; a value of 1 makes handleActivityResult replace the list instead of
     * appending to it.
     */
    public int pageNum;
    public int pageSize = 20;
    /**
     * Timestamp sent with every page request, renewed only when loading starts again from page 1.
     */
    public long lastRequestTime;
    public View cancelView,emptyView;
    /**
     * Kept from onActivityCreated so handleActivityResult can change the height and reapply it to
     * dialogWindow.
     */
    public android.view.WindowManager.LayoutParams windowLayoutParams;

    private void initViews(View view) {
        cancelTextView = view.findViewById(R.id.tv_chart_cancel);
        activityList = view.findViewById(R.id.irc_activity);
        emptyLayout = view.findViewById(R.id.empty_view);
        cancelView = view.findViewById(R.id.tv_chart_cancel);
        emptyView = view.findViewById(R.id.empty_view);
        // Cancel and empty-view clicks share handleViewClick, which picks the action by view id.
        cancelView.setOnClickListener(view1 -> this.onCancelClick(view1));
        emptyView.setOnClickListener(view1 -> this.onEmptyClick(view1));
    }

    private void initRecyclerView() {
        activityList.setLayoutManager(new LinearLayoutManager(getContext()));
        // An adapter that is already set is kept, and only the recycler wiring is redone around
        // it.
        if (adapter == null) {
            adapter = new RftActivityListAdapter(getContext());
        }
        activityList.setAdapter(new LRecyclerViewAdapter(adapter));
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityList.setOnLoadMoreListener(() -> this.onLoadMoreRequested());
        activityList.setOnRefreshListener(() -> this.onRefreshRequested());
        this.adapter.setItemClickListener((position, item, view) -> this.onListItemClick(position, item, view));
    }

    private void onCancelClick(View view) {
        handleViewClick(view);
    }
    private void onEmptyClick(View view){
        handleViewClick(view);
    }

    private void onLoadMoreRequested() {
        // Next page: requestData keeps the timestamp from the last reset, and the result is
        // appended because pageNum is no longer 1.
        pageNum++;
        requestData(pageNum);
    }

    private void onRefreshRequested() {
        lastRequestTime = System.currentTimeMillis();
        pageNum = 1;
        requestData(pageNum);
    }

    private void onListItemClick(int position, Object item, View view) {
        if (item instanceof RftActivityListResult) {
            RftActivityListResult rftActivityListResult = (RftActivityListResult) item;
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", rftActivityListResult.getActivityId())
                    .withInt("contentType", rftActivityListResult.getActivityType())
                    .navigation();
            // Dismisses after starting navigation; tapped items of any other type are ignored.
            dismiss();
        }
    }

    private void handleViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_chart_cancel) {
            dismiss();
        }else if(id == R.id.empty_view){
            // Retrying from the empty view repeats the first-load steps: a new timestamp, state 2
            // on the empty layout, then page 1.
            lastRequestTime = System.currentTimeMillis();
            emptyLayout.setErrorType(2);
            pageNum = 1;
            requestData(pageNum);
        }
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult RftBaseActivityResult) {
        if (RftBaseActivityResult != null) {
            List<RftActivityListResult> itemList = new ArrayList<>();
            // A non-null result is expected to carry a list; an empty list leaves itemList empty.
            if (!RftBaseActivityResult.getList().isEmpty()) {
                for (int n = 0; n < RftBaseActivityResult.getList().size(); n++) {
                    RftActivityListResult rftActivityListResult = RftBaseActivityResult.getList().get(n);
                    // only activities that have not ended yet are shown
                    if (System.currentTimeMillis() < DateUtils2.toMillis(rftActivityListResult.getActivityEndTime())) {
                        itemList.add(rftActivityListResult);
                    }
                }
            }
            // The height depends only on this page's filtered count. On a 1920 px screen, 0 items
            // or more than 3 give 960 px, and 1 to 3 items give 640 px.
            if (itemList.size() > 3 || itemList.size() == 0) {
                windowLayoutParams.height = ScreenUtils.getScreenHeight(this.getContext()) / 2;
            } else {
                windowLayoutParams.height = ScreenUtils.getScreenHeight(this.getContext()) / 3;
            }
            dialogWindow.setAttributes(windowLayoutParams);
            boolean refresh = pageNum == 1;
            adapter.replaceList(refresh, itemList);
            // refreshComplete is given pageSize, not the filtered count. setNoMore stops load-more
            // once pageNum reaches the page count in the result, for example page 3 of 3.
            activityList.refreshComplete(pageSize);
            activityList.setNoMore(pageNum >= RftBaseActivityResult.getPages());

            // The empty state uses the adapter's total, so an appended page whose activities have
            // all ended still gives state 4 while earlier rows remain.
            if(adapter.getItemCount() == 0){
                emptyLayout.setErrorType(9);
            }else {
                emptyLayout.setErrorType(4);
            }

        } else {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean enableRetry, String action, int errorType, String errorMessage) {
        // Errors only show a toast; the list, footer and empty state stay as they were.
        ToastUtils2.show(errorMessage);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Styles the dialog window as a dimmed, full-width, bottom-anchored panel with a
        // transparent background, starting at half the screen height.
        dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.BOTTOM;
        windowLayoutParams.dimAmount = 0.5f;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ScreenUtils.getScreenHeight(this.getContext()) / 2;
        dialogWindow.setAttributes(windowLayoutParams);

        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
            type = getArguments().getInt("type");
            imgId = getArguments().getInt("imgId");
        }
        // The presenter must exist before requestData, which calls it directly.
        if (presenter == null) {
            presenter = new RftActivityListPresenter(this.getContext(), this);
        }
        initRecyclerView();
        // The first load starts only after initRecyclerView, so the first result finds the adapter
        // in place.
        lastRequestTime = System.currentTimeMillis();
        emptyLayout.setErrorType(2);
        pageNum = 1;
        requestData(pageNum);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_activity_chart, container, false);
        this.initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared, so requestData must not run after this.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public final void requestData(int pageNum) {
        // One params object is reused, and every field is rewritten on each call, so no value from
        // a previous page carries over.
        if (requestParams == null) {
            requestParams = new RftActivityParams();
        }
        requestParams.setType(type);
        requestParams.setChannelId(channelId);
        requestParams.setPageNum(pageNum);
        requestParams.setCurrentTimeMillis(lastRequestTime);
        requestParams.setPageSize(pageSize);
        presenter.requestActivityResult(requestParams);
    }

    @Override
    public void setPresenter(RftActivityWrapper.Presenter presenter) {
        // Only an RftActivityListPresenter is accepted; any other Presenter implementation fails
        // the cast with a ClassCastException.
        this.presenter = ((RftActivityListPresenter) presenter);
    }
}
