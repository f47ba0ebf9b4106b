package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.AnswerAdapter;

/**
 * A question the user put to a media account: the account, the time, the question and its
 * answer once there is one.
 */
public class AnswerHolder extends BaseChannelHolder<AnswerAdapter, XYBaseViewHolder, AnswerBean> {

    public AnswerHolder(AnswerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, AnswerBean data, int position) {
        holder.getTextView(R.id.tv_name).setText(data.getMediaName());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        boolean answered = !TextUtils.isEmpty(data.getAnswer());
        holder.setVisibility(R.id.tv_answer, answered ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_answer).setText(answered ? data.getAnswer() : "");
    }
}
