package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/**
 * A private letter a user left with the media account: who, when, the letter and the account's
 * answer once there is one.
 */
public class QueryGiveMessageByMediaHolder extends BaseChannelHolder<MediaCommonAdapter, XYBaseViewHolder, QueryMessageByMediaListBean> {

    public QueryGiveMessageByMediaHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, QueryMessageByMediaListBean data, int position) {
        holder.getTextView(R.id.tv_name).setText(data.getUserName());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        boolean answered = !TextUtils.isEmpty(data.getAnswer());
        holder.setVisibility(R.id.tv_answer, answered ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_answer).setText(answered ? data.getAnswer() : "");
    }
}
