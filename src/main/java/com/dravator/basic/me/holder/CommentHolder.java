package com.dravator.basic.me.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * One of the user's comments on a news item: the user, the time, the comment and the news title.
 */
public class CommentHolder extends BaseChannelHolder<CommentAdapter, XYBaseViewHolder, CommentBean> {

    public CommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, CommentBean data, int position) {
        bind(holder, data);
    }

    /** Shared with the received-comment row of the same kind. */
    static void bind(XYBaseViewHolder holder, CommentBean data) {
        holder.setImgView(R.id.iv_head, data.getHeadImg(), R.drawable.ic_user_default);
        holder.getTextView(R.id.tv_name).setText(data.getUsername());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        holder.getTextView(R.id.tv_title).setText(data.getOriginalTitle());
    }
}
