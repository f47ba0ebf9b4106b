/*
 * Binds one reply in the media-account popup list through MNewsCommentHolder.bindComment and hides
 * its praise count. No click listeners are set here; gestures come from the child adapter that the
 * parent configures.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 媒体号弹出评论列表中的一条回复（类型 25）
 */
public class NewsMCommentPopChildHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        MNewsCommentHolder.bindComment(helper, item);
        helper.setVisibility(R.id.tv_comment_praise, false);
    }
}
