/*
 * Shows a channel's news as a two-column grid with 12dp gaps using CustomRatioNewsListAdapter. The
 * channel and a "custom_ratio" string come from the arguments bundle, and the string becomes the
 * adapter's header title once the base widgets exist. Loading goes straight to the presenter's
 * news request, while the sticky-news, child-channel and banner hooks do nothing.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.adapter.CustomRatioNewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends NewsFragment {

    /**
     * Read from the "custom_ratio" argument; it stays null when the bundle is null or lacks the
     * key.
     */
    public String customRatio;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Read after super.initBundle, so these values replace anything the parent set from
            // the same bundle.
            channelBean = bundle.getParcelable("channel");
            customRatio = bundle.getString("custom_ratio");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CustomRatioNewsListAdapter(context);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new GridItemDecoration(ScreenUtils.dip2px(context, 12), ScreenUtils.dip2px(context, 12));
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The instanceof check is false for a null adapter or any other adapter type, so neither
        // value is set in that case.
        if (adapter instanceof CustomRatioNewsListAdapter) {
            ((CustomRatioNewsListAdapter) adapter).setHeaderTitle(customRatio);
            ((CustomRatioNewsListAdapter) adapter).setMoreText(channelBean.getId());
        }
    }

    @Override
    public void getData() {
        // Requests are skipped silently until a presenter exists; pageNum selects the page that is
        // fetched.
        if (presenter == null) {
            return;
        }
        presenter.requestNewsData(false, false, false, channelBean, pageNum);
    }

    /**
     * These three hooks are empty overrides, so this grid does no sticky-news extraction,
     * child-channel request or banner handling.
     */
    @Override
    public void extractStickyNews(NewsContentResult data) {

    }

    @Override
    public void requestChildChannelList() {

    }

    @Override
    public void handleBannerResult(NewsContentResult data) {

    }
}
