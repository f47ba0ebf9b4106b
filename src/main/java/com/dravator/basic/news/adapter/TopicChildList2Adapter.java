/*
 * Shows plain strings, one per item, each written into tv_name of the
 * item_topic_child_channel_2_flow layout.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;

public class TopicChildList2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TopicChildList2Adapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String str) {
        baseViewHolder.setText(R.id.tv_name, str);
    }
}
