/*
 * Shows past newspaper issues with one layout. View type 0 is registered with news_read_paper_item
 * and ShowNewsPaperHolder, and getItemType returns 0 for every item, so every issue uses that
 * holder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

public class ReadNewsGradViewAdapter extends MultiItemRecyclerAdapter<LastPeriodBean, XYBaseViewHolder> {
    public ReadNewsGradViewAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    public String getItemKey(LastPeriodBean lastPeriodBean) {
        return null;
    }

    @Override
    public int getItemType(LastPeriodBean lastPeriodBean) {
        return 0;
    }
}
