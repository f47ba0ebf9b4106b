/*
 * Binds a question row from a SubscribeQABean into a layout that also has name and answer views.
 * Those two views are hidden on every bind, so only the time and content are shown.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/**
 * A question put to the media account: when and what was asked.
 */
public class QueryQuestionByMediaHolder extends BaseChannelHolder<MediaCommonAdapter, XYBaseViewHolder, SubscribeQABean> {

    public QueryQuestionByMediaHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, SubscribeQABean data, int position) {
        // Hiding the view on each bind keeps it gone even when a row view is reused.
        holder.setVisibility(R.id.tv_name, View.GONE);
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        holder.setVisibility(R.id.tv_answer, View.GONE);
    }
}
