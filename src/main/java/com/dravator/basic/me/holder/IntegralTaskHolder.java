/*
 * Binds one IntegralTaskBean row of IntegralAdapter: the task name, progress as done over limit,
 * and the points text built from the add_score string resource.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

/**
 * A daily points task: its name, today's progress (done/limit) and the points of one completion.
 */
public class IntegralTaskHolder extends BaseChannelHolder<IntegralAdapter, XYBaseViewHolder, IntegralTaskBean> {

    public IntegralTaskHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, IntegralTaskBean data, int position) {
        holder.getTextView(R.id.tv_name).setText(data.getName());
        // The done count is capped at the limit, so a task done 5 times with a limit of 3 shows
        // "3/3", not "5/3".
        holder.getTextView(R.id.tv_time).setText(Math.min(data.getDone(), data.getLimitValue()) + "/" + data.getLimitValue());
        // add_score is a format string; the task's points are filled into it through
        // Context.getString.
        holder.getTextView(R.id.tv_integral).setText(holder.getContext().getString(R.string.add_score, data.getIntegral()));
    }
}
