/*
 * Binds one reply inside a popup comment's reply list with the shared comment row helper and hides
 * its praise count. It attaches no click listeners of its own; those come from the child adapter
 * that the parent sets up.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 弹出评论列表中的一条回复（类型 15）：头像、昵称、时间、内容；点击回复、长按删除由上级评论处理
 */
public class NewsCommentPopChildHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean item, int position) {
        NewsCommentHolder.bindComment(helper, item);
        helper.setVisibility(R.id.tv_comment_praise, false);
    }
}
