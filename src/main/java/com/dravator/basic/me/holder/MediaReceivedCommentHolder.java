package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/**
 * A comment the user received: a comment on a media account's content, shown like the user's own (MediaCommentHolder).
 */
public class MediaReceivedCommentHolder extends BaseChannelHolder<ReceivedCommentAdapter, XYBaseViewHolder, MyMediaComment> {

    public MediaReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MyMediaComment data, int position) {
        MediaCommentHolder.bind(holder, data);
    }
}
