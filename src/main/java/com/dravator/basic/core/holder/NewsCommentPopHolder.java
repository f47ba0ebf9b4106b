/*
 * Binds a top-level comment in the popup comment list and turns its reply, praise, long-press and
 * load-more gestures into ItemActionListener calls. Each lambda reads itemActionListener when the
 * gesture happens, so a listener attached after binding still receives it. While the field is
 * null, every gesture is ignored. Replies are drawn by bindReplies, which the media-account popup
 * holder also calls with its own row type and callbacks.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.dao.model.response.news.CommentBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 弹出评论列表中的评论（类型 14）：回复、点赞、长按删除自己的评论，已加载的回复逐条列出，
 * 还有未加载的回复时显示“展开”加载下一页；动作交给 ItemActionListener
 */
public class NewsCommentPopHolder extends BaseChannelHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public interface ItemActionListener {
        void onReplyClick(int itemPosition, CommentBean commentBean);

        void onPraiseClick(int itemPosition, CommentBean commentBean);

        void onDeleteLongClick(CommentBean commentBean, boolean isChild);

        void onChildReplyClick(int parentItemPosition, int itemPosition, CommentBean commentBean);

        void onLoadChildComments(int position, String parentId);
    }

    /**
     * Null until setItemActionListener is called. While it stays null, bindData posts the item on
     * the EventBus again on each bind.
     */
    public ItemActionListener itemActionListener;

    public NewsCommentPopHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, CommentBean item, int position) {
        NewsCommentHolder.bindComment(helper, item);
        // The sheet's subscriber attaches the sheet as this holder's listener on the bound item's event.
        if (itemActionListener == null) EventBus.getDefault().post(item);
        View reply = helper.findViewById(R.id.iv_comment_action);
        if (reply != null) {
            // Visibility follows the adapter's isCompact flag, the same rule
            // NewsCommentHolder.bindActions uses for comment adapters.
            reply.setVisibility(getAdapter().isCompact() ? View.VISIBLE : View.GONE);
            reply.setOnClickListener(v -> {
                if (itemActionListener != null) itemActionListener.onReplyClick(position, item);
            });
        }
        // getView is called without a null check, so this layout must contain the praise view.
        helper.getView(R.id.tv_comment_praise).setOnClickListener(v -> {
            if (itemActionListener != null) itemActionListener.onPraiseClick(position, item);
        });
        helper.itemView.setOnLongClickListener(v -> {
            // The long press is consumed only when a delete is offered; otherwise returning false
            // passes the event on.
            if (itemActionListener != null && NewsCommentHolder.isMine(item.getUserId())) {
                itemActionListener.onDeleteLongClick(item, false);
                return true;
            }
            return false;
        });
        // Replies are bound as type 15 rows. The parent's position is captured, so child callbacks
        // can report both the comment and the reply.
        bindReplies(helper, item.getList(), item.getChildNum(), 15,
                (childPosition, child, itemView) -> {
                    if (itemActionListener != null) itemActionListener.onChildReplyClick(position, childPosition, child);
                },
                (childPosition, child) -> {
                    // Long presses on other users' replies do nothing.
                    if (itemActionListener != null && NewsCommentHolder.isMine(child.getUserId())) {
                        itemActionListener.onDeleteLongClick(child, true);
                    }
                },
                v -> {
                    // Passes the parent's adapter position together with its id.
                    if (itemActionListener != null) itemActionListener.onLoadChildComments(position, item.getId());
                });
    }

    /**
     * Lists a comment's loaded replies under it as items of childType (the list is hidden when there are
     * none) and shows "more" while it has replies not loaded yet. The media comments' holder shares it.
     */
    static <T> void bindReplies(XYBaseViewHolder helper, List<T> children, int childNum, int childType,
                                BaseRecyclerAdapter.ItemClickListener<T> onClick,
                                BaseRecyclerAdapter.ItemLongClickListener<T> onLongClick, View.OnClickListener onMore) {
        // Both rlv_child_comment and tv_more are fetched without null checks, so any layout using
        // this helper must have both views.
        RecyclerView rvChildren = helper.getView(R.id.rlv_child_comment);
        if (children == null || children.isEmpty()) {
            rvChildren.setVisibility(View.GONE);
        } else {
            rvChildren.setVisibility(View.VISIBLE);
            if (rvChildren.getLayoutManager() == null) {
                rvChildren.setLayoutManager(new LinearLayoutManager(helper.getContext()));
            }
            CommentCommonAdapter<T> childAdapter = new CommentCommonAdapter<>(helper.getContext());
            childAdapter.setType(childType);
            // Unlike NewsCommentHolder.bindChildren, every loaded reply becomes a row; there is no
            // two-row cap.
            childAdapter.replaceList(true, children);
            childAdapter.setItemClickListener(onClick);
            childAdapter.setItemLongClickListener(onLongClick);
            rvChildren.setAdapter(childAdapter);
        }
        int loaded = children == null ? 0 : children.size();
        View more = helper.getView(R.id.tv_more);
        // With childNum 5 and 2 loaded, more shows; with all 5 loaded, it hides. A null list with
        // childNum 3 hides the replies but still shows more.
        more.setVisibility(childNum > loaded ? View.VISIBLE : View.GONE);
        more.setOnClickListener(onMore);
    }
}
