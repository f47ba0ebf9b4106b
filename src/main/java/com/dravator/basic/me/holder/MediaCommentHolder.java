package com.dravator.basic.me.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * One of the user's comments on a media account's content: the time, the comment and the
 * content's title.
 */
public class MediaCommentHolder extends BaseChannelHolder<CommentAdapter, XYBaseViewHolder, MyMediaComment> {

    public MediaCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, MyMediaComment data, int position) {
        bind(holder, data);
    }

    /** Shared with the received-comment row of the same kind. */
    static void bind(XYBaseViewHolder holder, MyMediaComment data) {
        holder.setVisibility(R.id.iv_head, View.GONE);
        holder.getTextView(R.id.tv_name).setText("");
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        holder.getTextView(R.id.tv_title).setText(data.getContentTitle());
    }
}
