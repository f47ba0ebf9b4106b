/*
 * Lists topic items by their title only.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class JYTopicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public JYTopicAdapter() {
        super(R.layout.item_jy_topic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helpers, NewsItemBean newsItemBean) {
        helpers.setText(R.id.tv_title, newsItemBean.getTitle());
    }
}
