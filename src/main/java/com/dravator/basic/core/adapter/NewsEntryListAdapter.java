/*
 * Entry list with a single row type: every CloudEntryDetailResult binds through
 * NewsEntryListHolder. Its cached helper is keyed by the entry code, so two entries with the same
 * code share one helper.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class NewsEntryListAdapter extends MultiItemRecyclerAdapter<CloudEntryDetailResult, XYBaseViewHolder> {

    public boolean flagM;

    public NewsEntryListAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_item_entry, NewsEntryListHolder.class);

    }

    @Override
    public int getItemType(CloudEntryDetailResult item) {
        return 1;
    }

    @Override
    public String getItemKey(CloudEntryDetailResult item) {
        return item.getEntryCode();
    }

    public void setFlagM(boolean flagM) {
        this.flagM = flagM;
    }
}
