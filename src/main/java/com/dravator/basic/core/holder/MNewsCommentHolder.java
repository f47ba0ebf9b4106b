/*
 * Binds a media-account comment in three steps: the shared comment row, the shared actions, and
 * then its replies as child rows of view type 22. bindComment is the row step, and the detail
 * holder reuses it.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 媒体号内容的评论（类型 21）：与新闻评论相同的行，最多两条回复，点回复区进入评论详情
 */
public class MNewsCommentHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        bindComment(helper, item);
        NewsCommentHolder.bindActions(getAdapter(), helper, item.getUserId(), position);
        // 22 is the view type of the reply rows that MNewsCommentChildHolder binds.
        NewsCommentHolder.bindChildren(getAdapter(), helper, item.getList(), 22, position);
    }

    public static void bindComment(XYBaseViewHolder helper, MNewsCommentResponse item) {
        // Maps the media comment's fields onto the shared news-comment row. The fourth argument is
        // always null for media comments.
        NewsCommentHolder.bindRow(helper, item.getUserPortrait(), item.getUserName(), null, item.getCreateTime(),
                item.getContent(), item.getPraiseNum(), item.getIsPraise());
    }
}
