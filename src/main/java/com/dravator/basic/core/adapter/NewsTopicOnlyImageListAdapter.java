/*
 * Adds a picture-only row type, 500, to the news list adapter. It routes matching items to that
 * type and leaves every other item to the base type logic.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsTopicOnlyImageHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopicOnlyImageListAdapter extends NewsListAdapter {

    public NewsTopicOnlyImageListAdapter(Context context) {
        super(context);
        registerItemType(500, R.layout.item_news_list_topic_only_image, NewsTopicOnlyImageHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        // Example: content type 6 with list pattern 7 gives 500, while content type 6 with pattern
        // 3, or type 5 with pattern 10, falls through to super.
        if (item.getContentType() == 6 && (item.getMListpattern() == 10 || item.getMListpattern() == 7 || item.getMListpattern() == 2)) {
            //仅图片

            return 500;
        }
        return super.getItemType(item);
    }

}
