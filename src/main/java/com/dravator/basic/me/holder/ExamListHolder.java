/*
 * Binds one ExamBean row of ExamListAdapter by putting the exam title into the title text view.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExamListAdapter;

/**
 * One exam of the exam tabs: its title; a tap opens the exam page.
 */
public class ExamListHolder extends BaseChannelHolder<ExamListAdapter, XYBaseViewHolder, ExamBean> {

    public ExamListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ExamBean data, int position) {
        // Only the title is bound; the position argument is not used.
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
    }
}
