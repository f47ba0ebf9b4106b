package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/**
 * A comment the user received: a comment on a news item, shown like the user's own (CommentHolder).
 */
public class NewsReceivedCommentHolder extends BaseChannelHolder<ReceivedCommentAdapter, XYBaseViewHolder, CommentBean> {

    public NewsReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, CommentBean data, int position) {
        CommentHolder.bind(holder, data);
    }
}
