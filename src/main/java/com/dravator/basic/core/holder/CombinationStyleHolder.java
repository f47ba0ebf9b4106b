/*
 * Binds a combination card whose content list is shown in a nested RecyclerView using a view pool
 * shared across binds of this holder. Before display, each entry's cover is set from its carousel
 * image and entries of content type 20 are removed from the list. A new adapter is built only when
 * the list differs from the one already tagged on the view, and its item clicks open the news item
 * while view clicks go to the outer adapter's listener. Payload updates forward to the inner items
 * and start or stop auto-rolling.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsCombinationAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.CarouselSmoothUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.ecard.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NavigationHelper;

public class CombinationStyleHolder extends NewsCardViewHolder {
    protected RecyclerView recyclerView;
    /**
     * One pool per holder instance, so nested lists bound through it reuse each other's item
     * views.
     */
    private RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();

    public CombinationStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setRecycledViewPool(sharedPool);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Decoration is added once per reused view; list style 2 uses the card decoration, any
        // other style a plain divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                recyclerView.addItemDecoration(ListDecorationFactory.createCardItemDecoration(holder.getContext()));
            } else {
                recyclerView.addItemDecoration(new RecyclerViewItemDivider(holder.getContext()));
            }
        }

        List<NewsItemBean> temp = new ArrayList<>();
        List<NewsItemBean> list = styleCardBean.getContentList();
        if (list != null && !list.isEmpty()) {
            // Edits the bean's list in place: for [news, type 20, news] every entry gets its cover
            // copied, and the list becomes [news, news].
            for (NewsItemBean source : list) {
                source.setMCoverImg_s(source.getCarouselImgUrl());
                if (source.getContentType() == 20) {
                    temp.add(source);
                }
            }
            list.removeAll(temp);
        }

        // The list instance is stored as the view's tag, so rebinding the same bean keeps the
        // existing adapter and its state.
        if (recyclerView != null && list == recyclerView.getTag()) {
            return;
        }

        recyclerView.setTag(list);

        NewsCombinationAdapter adapter = new NewsCombinationAdapter(holder.getContext());
        adapter.setNestedMode(true);
        adapter.setChannelBean(getAdapter().getChannelBean());
        adapter.setItemStyle(getAdapter().adapterType);
        adapter.replaceList(true, list);

        adapter.setItemClickListener((position1, item1, view) -> {
            // The card id is written to shared static state before the item opens.
            ApiUrls.cardId = styleCardBean.getId();
            NewsItemBean newsItemBean = (NewsItemBean) item1;
            NavigationHelper.openNewsWithTransition(view, holder.getContext(), newsItemBean, null, null, null);
        });

        // Clicks on inner child views go to the outer adapter's listener, passing the inner
        // adapter and position.
        adapter.setItemViewClickListener((innerAdapter, view, itemPosition) -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(adapter, view, itemPosition);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                RecyclerView.Adapter innerAdapter = (RecyclerView.Adapter) recyclerView.getAdapter();
                // Only an inner adapter that is a NewsListAdapter gets the payload forwarded
                // across its whole range.
                if (innerAdapter instanceof NewsListAdapter) {
                    innerAdapter.notifyItemRangeChanged(0, innerAdapter.getItemCount(), payload);
                }
                if (payload instanceof Integer) {
                    StyleCardBean styleCardBean = item.getStyleCardBean();
                    int bindData = (Integer) payload;

                    if (bindData == NewsListAdapter.PAYLOAD_START_ROLL) {
                        // Roll start and stop take effect only when the card's roll flag equals 1.
                        if (styleCardBean.getRoll() == 1) {
                            CarouselSmoothUtil.INSTANCE.startRoll(recyclerView);
                        }
                    } else if (bindData == NewsListAdapter.PAYLOAD_STOP_ROLL) {
                        if (styleCardBean.getRoll() == 1) {
                            CarouselSmoothUtil.INSTANCE.stopRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }


}
