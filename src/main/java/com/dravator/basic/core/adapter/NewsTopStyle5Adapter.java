/*
 * Shows every news item with one row type, 4, which the constructor registers to the style-5
 * no-picture top layout and its holder. The pinned flag is only stored and read through its
 * accessors here.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopStyle5Adapter extends NewsListAdapter {

    public boolean pinned = false;

    public NewsTopStyle5Adapter(Context mContext) {
        super(mContext);

        registerItemType(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public int getItemType(NewsItemBean item) {
        // Ignores the item, so the base adapter's own type choices are bypassed.
        return 4;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
