/*
 * Binds the style 1 top-news header. When the theme's list style is 2, the root gets a card
 * background and margins. Padding on rv_top_news is chosen per tenant. A new TopNewsAdapter is
 * built on each bind with the outer list's background. Roll start and stop payloads are forwarded
 * to every inner item.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.TopNewsAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

public class TopNewsStyle1Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle1Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * Margins are loaded from resources on first use and cached per holder instance; 0 means not
     * yet loaded.
     */
    private int topMargin;
    private int horizontalMargin;

    /**
     * This method does nothing unless the list style is 2 or when the layout has no rl_item_root.
     * The root's layout params must be MarginLayoutParams. The top, left and right margins are
     * set; the bottom margin is left unchanged.
     */
    private void setCardList(XYBaseViewHolder helper) {
        boolean isCardList = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        if (isCardList) {
            View root = helper.getViewOrNull(R.id.rl_item_root);
            if (root == null) {
                return;
            }
            root.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = helper.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            if (topMargin == 0) {
                topMargin = helper.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin_vertical);
            }
            marginLayoutParams.topMargin = topMargin;

            marginLayoutParams.leftMargin = horizontalMargin;
            marginLayoutParams.rightMargin = horizontalMargin;


            root.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        setCardList(helper);
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);

        // Only the first matching tenant branch applies. If no tenant matches, the RecyclerView
        // keeps whatever padding it already had.
        if (TenantUtils.isTenantLowerP()) {
            rvTopNews.setPadding(0, SizeUtils.dp2px(6.0F), 0, 0);
        } else if (TenantUtils.isTenantU1() && !AppThemeInstance.getInstance().isFestiveMode()) {
            rvTopNews.setPadding(0, SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(4.0F));
        } else if (TenantUtils.isTenantLowerG()) {
            rvTopNews.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        } else if (TenantUtils.isTenantLowerL()){
            rvTopNews.setPadding(0, 0, 0, SizeUtils.dp2px(8.0F));
        }
        // The outer list's RecyclerView background is passed to the adapter, so getAdapter must
        // already be attached to a RecyclerView when this runs.
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_1, getAdapter().getRecyclerView().getBackground(),itemData);
        rvTopNews.setAdapter(topNewsAdapter);
        topNewsAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NewsItemBean data = itemData.get(position1);
            NavigationHelper.openNewsItem(helper.getContext(), data);
        });

    }

    /**
     * Only Integer payloads equal to roll start or roll stop are handled. Each one is re-sent to
     * every item of the inner adapter, and other payloads are ignored here.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, item, position, payloads);

        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int item0 = (int) payload;
                    if (item0 == NewsListAdapter.PAYLOAD_ROLL_START || item0 == NewsListAdapter.PAYLOAD_ROLL_STOP) {
                        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
                        if (rvTopNews.getAdapter() != null) {
                            TopNewsAdapter topNewsAdapter = (TopNewsAdapter) rvTopNews.getAdapter();
                            topNewsAdapter.notifyItemRangeChanged(0, topNewsAdapter.getItemCount(), payload);
                        }
                    }
                }
            }
        }
    }
}
