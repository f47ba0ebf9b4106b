/*
 * Binds a media-account comment with the same row and the same actions as the list holder, but
 * always hides the nested reply list.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 媒体号评论详情中的评论与回复（类型 23）
 */
public class MNewsCommentDetailHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentDetailHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        MNewsCommentHolder.bindComment(helper, item);
        NewsCommentHolder.bindActions(getAdapter(), helper, item.getUserId(), position);
        // MNewsCommentHolder fills this reply list through bindChildren. Here it is always hidden.
        helper.setVisibility(R.id.rlv_child_comment, false);
    }
}
