/*
 * Binds a reply under a news comment as one line: the name, a full-width colon, then the reply
 * text.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 评论下的一条回复（类型 12）：“昵称：内容”
 */
public class NewsCommentChildHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean item, int position) {
        // The txt field is preferred; content is used only when txt is null or empty.
        String text = TextUtils.isEmpty(item.getTxt()) ? item.getContent() : item.getTxt();
        helper.setText(R.id.tv_comment_content, item.getUsername() + "：" + text);
    }
}
