/*
 * Shows a paged, pull-to-refresh list fetched through ApiRequestService.requestWeiboList, with a
 * status panel (spinner or icon plus text) for loading, failure and empty states. Pulling down or
 * tapping the retry image loads page 1 and replaces the adapter contents, while scrolling to the
 * end loads nextPage and appends it. The loading flag allows one request at a time, and both the
 * success and failure callbacks go through onRequestFinished to clear flags, stop the refresh
 * indicators and store the refresh time. afterViewInit starts the first refresh, and reloadData
 * repeats it only when the stored time is zero or more than five minutes old.
 */
package com.drabetro.cloud.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.cloud.adapters.WeiboListAdapter;
import com.drabetro.cloud.api.ApiCallbacks;
import com.drabetro.cloud.api.ApiRequestService;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.TwoWeiEntity;
import com.drabetro.timedg.R;
import com.cmstopcloud.librarys.utils.TimerUtils;
import com.cmstopcloud.librarys.utils.XmlUtils;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshBases;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshListView;
import com.loopj.android.http.a;

import java.util.ArrayList;

public class WeiboFragment extends BaseFragment implements PullToRefreshBases.OnRefreshListener<ListView> {


    private RelativeLayout loadingContainer;
    private ImageView loadImage;
    private TextView loadText;
    private ProgressBar loadProgress;
    private PullToRefreshListView pullListView;
    private ListView listView;
    private WeiboListAdapter adapter;
    private boolean refreshing;
    /**
     * Seconds since the epoch of the last finished request, read through XmlUtils under
     * refreshTimeKey in afterViewInit; 0 means never refreshed or a forced reload.
     */
    private long lastRefreshTime = 0;
    private String refreshTimeKey = "weibo_refresh_time";
    /**
     * Guards loadData against overlapping requests; only onRequestFinished clears it.
     */
    private boolean loading = false;
    String weiboId;
    /**
     * Page for the next scroll load; it stays 1 until a page with usable items arrives and then
     * becomes page + 1, so onPullUpToRefresh does nothing before the first page has loaded.
     */
    private int nextPage = 1;
    private int pageSize = 15;
    /**
     * Latest request handle, kept so onDestroy can pass it to cancleApiRequest.
     */
    private a request = null;
    /**
     * Id actually sent; it starts empty and only changes when getWeiboId returns non-null, so a
     * later null keeps the previous id.
     */
    private String requestWeiboId = "";

    @Override
    public void onPullDownToRefresh(PullToRefreshBases<ListView> refreshView) {
        // Pull-down always restarts at page 1, and onSuccess clears the adapter before adding that
        // page.
        loadData(true, 1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBases<ListView> refreshView) {

        if (nextPage > 1) {
            loadData(false, nextPage);
        }
    }

    @Override
    public void reloadData() {
        // lastRefreshTime is in seconds because saveRefreshTime divides milliseconds by 1000, so
        // 300 is five minutes; e.g. stored 1000 and now 1200 gives 200 and no reload, while a
        // stored 0 always reloads.
        if (pullListView != null && ((System.currentTimeMillis() / 1000) - lastRefreshTime > 300 || lastRefreshTime == 0)) {
            refreshing = true;
            pullListView.doPullRefreshing(true, 50);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_load_image:
                // Zeroing the timestamp lets the next reloadData call refresh regardless of the
                // five-minute window.
                lastRefreshTime = 0;
                // While a request is running the tap is ignored and the status panel is left
                // unchanged.
                if (!loading) {
                    showStatus(R.drawable.loading, R.string.loading);
                    loadData(true, 1);
                }
                break;

            default:
                break;
        }
    }

    public void loadData(boolean isPullDown, final int page) {
        // Overlapping calls return without any callback, so the pull indicators wait for the
        // running request to reach onRequestFinished.
        if (loading) {
            return;
        }
        if (getWeiboId() != null) {
            requestWeiboId = getWeiboId();
        }
        loading = true;
        request = ApiRequestService.getInstance().requestWeiboList(currentActivity, requestWeiboId, page, pageSize, new ApiCallbacks.WeiboListCallback() {
            @Override
            public void onFailure(String errorSr) {
                onRequestFinished(null);
                // The failure panel appears only when nothing is listed; items already shown stay
                // visible.
                if (adapter != null && adapter.getCount() == 0) {
                    showStatus(R.drawable.loading_cup, R.string.load_fail);
                }
            }

            @Override
            public void onSuccess(TwoWeiEntity entity) {
                onRequestFinished(entity);
                // Pull-down branch: any non-null list hides the status panel, even an empty one,
                // but the adapter is replaced only when the first item has an empty msg; otherwise
                // the old contents remain.
                if (isPullDown) {
                    if (entity.getList() != null) {
                        //没错误没提示，就刷新完成
                        loadingContainer.setVisibility(View.GONE);
                        pullListView.setVisibility(View.VISIBLE);
                        // e.g. page 1 returning 15 items with an empty msg on item 0 sets nextPage
                        // to 2 and swaps in those 15 items.
                        if (!entity.getList().isEmpty() && TextUtils.isEmpty(entity.getList().get(0).getMsg())) {
                            nextPage = page + 1;
                            adapter.clear();
                            adapter.addData(currentActivity, entity.getList());
                        }
                    } else if (adapter != null && adapter.getCount() == 0) {
                        showStatus(R.drawable.comment_nodata, R.string.load_fail_null);
                    }
                } else {

                    // Load-more branch appends only a non-empty list whose first item has an empty
                    // msg; otherwise nextPage is unchanged, so the next scroll asks for the same
                    // page.
                    if (entity.getList() != null && !entity.getList().isEmpty() && TextUtils.isEmpty(entity.getList().get(0).getMsg())) {
                        loadingContainer.setVisibility(View.GONE);
                        pullListView.setVisibility(View.VISIBLE);
                        nextPage = page + 1;
                        adapter.appendData(entity.getList());
                    }
                }

            }
        });
    }

    /**
     * Shared by both callbacks; the null passed from onFailure skips the end-of-data check but
     * still stops both indicators and stores the time.
     */
    private void onRequestFinished(TwoWeiEntity entity) {
        loading = false;
        refreshing = false;
        pullListView.onPullDownRefreshComplete();
        pullListView.onPullUpRefreshComplete();
        // An empty list, or a first item with a msg, tells the list there is no more data.
        if (entity != null && entity.getList() != null && (entity.getList().isEmpty() || !TextUtils.isEmpty(entity.getList().get(0).getMsg()))) {
            pullListView.setHasMoreData(false);
        }
        // Runs after failures too, so a failed load also restarts the five-minute window used by
        // reloadData.
        saveRefreshTime();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weibo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {

        loadingContainer = (RelativeLayout) findView(R.id.news_content_BigImageView);
        loadImage = (ImageView) findView(R.id.add_load_image);
        loadText = (TextView) findView(R.id.add_load_text);
        loadProgress = (ProgressBar) findView(R.id.add_load_progress);
        adapter = new WeiboListAdapter(currentActivity, new ArrayList<TwoWeiEntity.MetaData>());
        pullListView = (PullToRefreshListView) findView(R.id.lv_weibo);

    }

    @Override
    protected void afterViewInit() {
        loadImage.setOnClickListener(this);
        // More items load by scrolling to the end rather than by an explicit pull-up gesture.
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        pullListView.setOnRefreshListener(this);
        listView = pullListView.getRefreshableView();
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_dddddd)));
        listView.setDividerHeight(2);
        listView.setAdapter(adapter);
        showStatus(R.drawable.loading, R.string.loading);
        // The stored value is in seconds, hence the multiplication by 1000 below, matching
        // saveRefreshTime, which hands formatFreshDateTime a millisecond time.
        lastRefreshTime = XmlUtils.getInstance(currentActivity).getKeyLongValue(
                refreshTimeKey, 0);
        if (pullListView != null) {
            String text = TimerUtils.formatFreshDateTime(lastRefreshTime * 1000);
            if (text != null) {
                pullListView.setLastUpdatedLabel(text);
            } else {
                pullListView.setLastUpdatedLabel("0");
            }
        }
        // The first load starts here unconditionally; the five-minute check applies only in
        // reloadData.
        pullListView.doPullRefreshing(true, 50);
    }

    /**
     * R.drawable.loading shows the spinner; any other drawable is shown as a static icon, which is
     * also the image whose click triggers a retry in onClick.
     */
    private void showStatus(int drawableId, int strId) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadText.setText(strId);
        if (drawableId == R.drawable.loading) {
            loadProgress.setVisibility(View.VISIBLE);
            loadImage.setVisibility(View.GONE);
        } else {
            loadImage.setVisibility(View.VISIBLE);
            loadProgress.setVisibility(View.GONE);
            loadImage.setImageResource(drawableId);
        }
    }

    /**
     * 保存刷新上拉时间
     */
    private void saveRefreshTime() {
        String text = TimerUtils.formatFreshDateTime(System.currentTimeMillis());
        // The label is built from milliseconds, but seconds are stored, the unit reloadData and
        // afterViewInit expect.
        lastRefreshTime = System.currentTimeMillis() / 1000;
        XmlUtils.getInstance(currentActivity).saveKey(refreshTimeKey, lastRefreshTime);
        pullListView.setLastUpdatedLabel(text);
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent handle is passed on, because loadData overwrites request on each
        // call.
        cancleApiRequest(currentActivity, request);
    }


}
