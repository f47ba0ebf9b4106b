/*
 * Binds a comment on the comment detail page with NewsCommentHolder's shared row and action
 * helpers, then hides the nested reply list so that replies are not drawn again under each entry.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 评论详情页中的评论与回复（类型 13）：不再列出下级回复
 */
public class NewsCommentDetailHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentDetailHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean item, int position) {
        NewsCommentHolder.bindComment(helper, item);
        NewsCommentHolder.bindActions(getAdapter(), helper, item.getUserId(), position);
        helper.setVisibility(R.id.rlv_child_comment, false);
    }
}
