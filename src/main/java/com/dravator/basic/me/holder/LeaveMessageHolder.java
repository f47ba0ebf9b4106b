package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;

/**
 * A message the user left with a media account: the account, the time, the message and the
 * account's answer once there is one.
 */
public class LeaveMessageHolder extends BaseChannelHolder<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, LeaveMessageBean data, int position) {
        AnswerHolder.bind(holder, data.getMediaName(), data.getCreateTime(), data.getContent(), data.getAnswer());
    }
}
