/*
 * Binds a media-account comment in the popup list the same way NewsCommentPopHolder binds news
 * comments. It takes MNewsCommentResponse data and draws type 25 reply rows with
 * NewsCommentPopHolder.bindReplies. Each gesture becomes an ItemActionListener call, read at click
 * time and ignored while no listener is set.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 媒体号弹出评论列表中的评论（类型 24）：回复、点赞、长按删除自己的评论，已加载的回复逐条列出，
 * 还有未加载的回复时显示“展开”；动作交给 ItemActionListener
 */
public class NewsMCommentPopHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public interface ItemActionListener {
        void onReplyClick(int currentPosition, MNewsCommentResponse response);

        void onPraiseClick(int currentPosition, MNewsCommentResponse response);

        void onChildReplyClick(int currentPosition, int childCurrentPosition, MNewsCommentResponse response);

        /**
         * Receives the parent's position and comment id when the more view is tapped.
         */
        void onMoreChildClick(int currentPosition, String commentId);

        /**
         * Used for both a comment and its replies; unlike the news popup, no flag tells the two
         * apart.
         */
        void onCommentLongClick(MNewsCommentResponse response);
    }

    public ItemActionListener itemActionListener;

    public NewsMCommentPopHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, MNewsCommentResponse item, int position) {
        MNewsCommentHolder.bindComment(helper, item);
        // The sheet's subscriber attaches the sheet as this holder's listener on the bound item's event.
        if (itemActionListener == null) EventBus.getDefault().post(item);
        View reply = helper.findViewById(R.id.iv_comment_action);
        if (reply != null) {
            reply.setVisibility(getAdapter().isCompact() ? View.VISIBLE : View.GONE);
            reply.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onReplyClick(position, item);
            });
        }
        helper.getView(R.id.tv_comment_praise).setOnClickListener(v -> {
            if (itemActionListener != null) itemActionListener.onPraiseClick(position, item);
        });
        helper.itemView.setOnLongClickListener(v -> {
            // The long press is consumed only for the signed-in user's own comment; any other
            // press falls through.
            if (itemActionListener != null && NewsCommentHolder.isMine(item.getUserId())) {
                itemActionListener.onCommentLongClick(item);
                return true;
            }
            return false;
        });
        // Type 25 matches NewsMCommentPopChildHolder's reply rows. The parent's position is
        // captured, so child clicks report both positions.
        NewsCommentPopHolder.bindReplies(helper, item.getList(), item.getChildNum(), 25,
                (childPosition, child, itemView) -> {
                    if (itemActionListener != null) itemActionListener.onChildReplyClick(position, childPosition, child);
                },
                (childPosition, child) -> {
                    // A reply's long press raises the same callback, but only when the reply
                    // belongs to the current user.
                    if (itemActionListener != null && NewsCommentHolder.isMine(child.getUserId())) {
                        itemActionListener.onCommentLongClick(child);
                    }
                },
                v -> {
                    if (itemActionListener != null) itemActionListener.onMoreChildClick(position, item.getId());
                });
    }
}
