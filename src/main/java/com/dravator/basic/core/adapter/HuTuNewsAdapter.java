/*
 * Shows news items in three atlas layouts chosen by the item's index, so rows cycle through a
 * single-picture layout and two three-picture arrangements. Items are keyed by their id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 互通的新闻显示适配器
 **/
public class HuTuNewsAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    public HuTuNewsAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        registerItemType(2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        registerItemType(3, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }


    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // Example: index 0 gives type 1, index 4 gives 4 % 3 + 1 = 2, and index 5 gives 3.
        int viewType = getItemPosition(newsItemBean);
        return viewType % 3 + 1; //1 2 3
    }

    @Override
    public String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }
}
