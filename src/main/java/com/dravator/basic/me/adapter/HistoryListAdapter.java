/*
 * Shows reading history as text-only news rows, each with its formatted title and the time it was
 * read.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.me.R;

public class HistoryListAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public HistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.news_item_no_pic;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        // Null entries are skipped, so a reused row keeps whatever it showed before.
        if (item != null) {
            holder.setText(R.id.tv_news_title, NumberFormatUtils.format(item.getTitle()));
            // readTime has to be in yyyy-MM-dd HH:mm:ss form for parseDate; the parsed date is
            // then passed to formatTime with true.
            holder.setText(R.id.tv_news_time, DateUtils2.formatTime(DateUtils2.parseDate(item.getReadTime(), "yyyy-MM-dd HH:mm:ss"), true));
        }
    }
}
