package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/**
 * A comment the user received: a comment on a community post, shown like the user's own (StraitCircleCommentHolder).
 */
public class StraitCircleReceivedCommentHolder extends BaseChannelHolder<ReceivedCommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleReceivedCommentHolder(ReceivedCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, PostCommentData data, int position) {
        StraitCircleCommentHolder.bind(holder, data);
    }
}
