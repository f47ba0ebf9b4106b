/*
 * Shows every news item with one row type, 4, which the constructor registers to the style-8
 * no-picture top layout and its holder. pinned is only stored through setPinned here.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle8Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopStyle8Adapter extends NewsListAdapter {

    public boolean pinned = false;


    public NewsTopStyle8Adapter(Context mContext) {
        super(mContext);
        registerItemType(4, R.layout.news_item_no_pic_top_style8, NewsNoPicTopStyle8Holder.class);
    }


    @Override
    public int getItemType(NewsItemBean item) {
        // Constant, whatever the item holds.
        return 4;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
