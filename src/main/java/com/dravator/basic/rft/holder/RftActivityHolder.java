/*
 * Binds one activity row: the name always, and an end-time line only when the end time is present.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftActivityListAdapter;

/**
 * An activity of a radio/TV channel: its name and when it ends.
 */
public class RftActivityHolder extends BaseChannelHolder<RftActivityListAdapter, XYBaseViewHolder, RftActivityListResult> {

    public RftActivityHolder(RftActivityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, RftActivityListResult data, int position) {
        holder.setText(R.id.tv_name, data.getActivityName());
        String end = data.getActivityEndTime();
        // An empty or null end time gives blank text and a hidden line; otherwise the time is
        // formatted into the rft_activity_end string.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(end) ? "" : holder.getContext().getString(R.string.rft_activity_end, end));
        holder.setVisibility(R.id.tv_time, !TextUtils.isEmpty(end));
    }
}
