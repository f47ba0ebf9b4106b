/*
 * Binds one IntegralDetailResponse row of IntegralAdapter's points log: the entry name, its
 * creation time and the points amount, formatted with its sign.
 */
package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

/**
 * One entry of the points log: what it was for, when, and the points (signed).
 */
public class IntegralHolder extends BaseChannelHolder<IntegralAdapter, XYBaseViewHolder, IntegralDetailResponse> {

    public IntegralHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, IntegralDetailResponse data, int position) {
        holder.getTextView(R.id.tv_name).setText(data.getName());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        int points = data.getIntegral();
        // Only positive amounts get a plus sign added, e.g. 5 shows "+5"; 0 shows "0" and -3 shows
        // "-3" with the minus from String.valueOf.
        holder.getTextView(R.id.tv_integral).setText(points > 0 ? "+" + points : String.valueOf(points));
    }
}
