/*
 * Lists news items in a single row type: every item becomes type 1, with item_subs_more and
 * SubscribeItemHolder, keyed by its id. The constructor stores the given span count.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

public class SubscribesAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Set through setCategory; this class only stores it and hands it back.
     */
    public String category;

    public SubscribesAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
        registerItemType(1, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean o) {
        return 1;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int spanCount;
}
