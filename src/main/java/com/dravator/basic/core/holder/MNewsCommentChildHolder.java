/*
 * Binds one reply under a media-account comment as a single line: the replier's name, a full-width
 * colon, then the content.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 媒体号评论下的一条回复（类型 22）：“昵称：内容”
 */
public class MNewsCommentChildHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        // Uses the same full-width colon as the reply line built for news comments.
        helper.setText(R.id.tv_comment_content, item.getUserName() + "：" + item.getContent());
    }
}
