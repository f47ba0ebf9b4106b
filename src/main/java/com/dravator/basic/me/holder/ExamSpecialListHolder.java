/*
 * Binds one ExamSpecialBean row of ExamListAdapter by setting its title text.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamSpecialBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExamListAdapter;

/**
 * One exam special: its title; a tap opens the special's page.
 */
public class ExamSpecialListHolder extends BaseChannelHolder<ExamListAdapter, XYBaseViewHolder, ExamSpecialBean> {

    public ExamSpecialListHolder(ExamListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ExamSpecialBean data, int position) {
        // Only the title is bound; the position argument is not used.
        holder.getTextView(R.id.tv_title).setText(data.getTitle());
    }
}
