package com.dravator.basic.me.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

/**
 * One of the user's comments on a community post: the user, the time and the comment.
 */
public class StraitCircleCommentHolder extends BaseChannelHolder<CommentAdapter, XYBaseViewHolder, PostCommentData> {

    public StraitCircleCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, PostCommentData data, int position) {
        bind(holder, data);
    }

    /** Shared with the received-comment row of the same kind. */
    static void bind(XYBaseViewHolder holder, PostCommentData data) {
        holder.setImgView(R.id.iv_head, data.getHeadImage(), R.drawable.ic_user_default);
        holder.getTextView(R.id.tv_name).setText(data.getUserName());
        holder.getTextView(R.id.tv_time).setText(data.getCreatetime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        holder.setVisibility(R.id.tv_title, View.GONE);
    }
}
