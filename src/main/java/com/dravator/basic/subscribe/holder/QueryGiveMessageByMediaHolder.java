package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.me.holder.AnswerHolder;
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
        AnswerHolder.bind(holder, data.getUserName(), data.getCreateTime(), data.getContent(), data.getAnswer());
    }
}
