/*
 * Binds one ExamScoreBean row of ExamListAdapter: title, creation time and score, each into its
 * own text view.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamScoreBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExamListAdapter;

/**
 * One answered exam: its title, when it was answered and the score.
 */
public class ExamScoreListHolder extends BaseChannelHolder<ExamListAdapter, XYBaseViewHolder, ExamScoreBean> {

    public ExamScoreListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ExamScoreBean data, int position) {
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        // The score goes through String.valueOf because an int handed straight to TextView.setText
        // is taken as a string resource id.
        holder.getTextView(R.id.tv_score).setText(String.valueOf(data.getScore()));
    }
}
