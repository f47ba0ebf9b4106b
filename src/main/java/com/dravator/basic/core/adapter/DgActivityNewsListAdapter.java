/*
 * A NewsListAdapter that treats every news item as enabled, whatever the parent's own rule would
 * decide.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class DgActivityNewsListAdapter extends NewsListAdapter {


    public DgActivityNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isItemEnabled(NewsItemBean item) {
        return true;
    }
}
