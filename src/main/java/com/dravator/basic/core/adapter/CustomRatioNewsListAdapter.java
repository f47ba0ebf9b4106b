/*
 * A NewsListAdapter variant that draws every item with the custom-ratio layout and holder, and
 * stores a header title and a "more" text for its caller to read.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

public class CustomRatioNewsListAdapter extends NewsListAdapter {
    public String headerTitle;

    public String moreText;

    public CustomRatioNewsListAdapter(Context context) {
        super(context);
        // Type 503 is registered here and getItemViewType returns it for every position, so the
        // parent's per-item type choice never applies.
        registerItemType(503, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public int getItemViewType(int position) {
        return 503;
    }

    @Override
    public String getMoreText() {
        return moreText;
    }
}
