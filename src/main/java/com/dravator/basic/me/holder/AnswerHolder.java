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
        bind(holder, data.getMediaName(), data.getCreateTime(), data.getContent(), data.getAnswer());
    }

    /** Shared with the rows of left messages and letters: who, when, what, and the answer once there is one. */
    public static void bind(XYBaseViewHolder holder, String name, String time, String content, String answer) {
        holder.getTextView(R.id.tv_name).setText(name);
        holder.getTextView(R.id.tv_time).setText(time);
        holder.getTextView(R.id.tv_content).setText(content);
        boolean answered = !TextUtils.isEmpty(answer);
        holder.setVisibility(R.id.tv_answer, answered ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_answer).setText(answered ? answer : "");
    }
}
