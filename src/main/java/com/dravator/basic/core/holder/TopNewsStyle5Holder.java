/*
 * Binds the style 5 top-news header. Unlike the other styles, it keeps one NewsTopStyle5Adapter
 * per recycled view and replaces only its list and click listener on each bind. When the list
 * style is 2, the root gets a card background and side margins. Tapping an item opens it in the
 * context of the outer adapter's channel and refreshes that row. Payloads can push the outer
 * adapter's properties result into the inner adapter or reload its list from the header's item
 * data.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle5Adapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.filepicker.NavigationHelper;

public class TopNewsStyle5Holder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {


    public TopNewsStyle5Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * The margin is read from resources on first use and cached per holder; 0 means not yet
     * loaded.
     */
    private int horizontalMargin;


    /**
     * This method does nothing unless the list style is 2 or when rl_item_root is missing. Only
     * the left and right margins are set here, and the root's layout params must be
     * MarginLayoutParams.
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

            marginLayoutParams.leftMargin = horizontalMargin;
            marginLayoutParams.rightMargin = horizontalMargin;


            root.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        setCardList(helper);
        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);

        if (rvTopNews.getItemDecorationCount() == 0) {
            rvTopNews.addItemDecoration(new HorizontalDividerItemDecoration.Builder(helper.getContext())
                    .sizeResId(R.dimen.size_5).build());
        }
        NewsTopStyle5Adapter adapter;
        // Full width, item height and pinned state are set only when the adapter is created. A
        // recycled view later bound to a header of another type keeps its first pinned value.
        if (rvTopNews.getAdapter() == null) {
            adapter = new NewsTopStyle5Adapter(helper.getContext());
            adapter.setFullWidth(true);
            adapter.setItemHeight(109);
            // The adapter is pinned only when the header item's type is 20012.
            adapter.setPinned(item.getType() == 20012);
            rvTopNews.setAdapter(adapter);
        } else {
            adapter = (NewsTopStyle5Adapter) rvTopNews.getAdapter();
        }
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        adapter.setList(itemData);
        // The listener is reset on every bind so that it captures the current itemData rather than
        // the list from an earlier binding.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            NewsItemBean data = itemData.get(position1);
            NavigationHelper.openNewsInChannel(helper.getContext(), data, null, getAdapter().getChannelBean());
            // After navigating, the tapped row is rebound with PAYLOAD_ITEM_CHANGED instead of a
            // full rebind.
            baseQuickAdapter.notifyItemChanged(position1, NewsListAdapter.PAYLOAD_ITEM_CHANGED);
        });

    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, item, position, payloads);
        // Only Integer payloads are handled. PAYLOAD_SOURCE_CHANGED copies the outer adapter's
        // properties result into the inner adapter. The value 20009 resets the inner list from the
        // header's current item data. Both cases require the inner adapter to be a
        // NewsTopStyle5Adapter.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int item0 = (int) payload;
                    if (item0 == NewsListAdapter.PAYLOAD_SOURCE_CHANGED) {
                        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
                        if (rvTopNews.getAdapter() != null && rvTopNews.getAdapter() instanceof NewsTopStyle5Adapter) {
                            NewsTopStyle5Adapter topNewsAdapter = (NewsTopStyle5Adapter) rvTopNews.getAdapter();
                            topNewsAdapter.setPropertiesResult(getAdapter().getPropertiesResult());
                        }
                    } else if (item0 == 20009) {
                        RecyclerView rvTopNews = (RecyclerView) helper.findViewById(R.id.rv_top_news);
                        if (rvTopNews.getAdapter() != null && rvTopNews.getAdapter() instanceof NewsTopStyle5Adapter) {
                            NewsTopStyle5Adapter topNewsAdapter = (NewsTopStyle5Adapter) rvTopNews.getAdapter();
                            topNewsAdapter.setList((List<NewsItemBean>) item.getItemData());
                        }
                    }
                }
            }
        }
    }
}
