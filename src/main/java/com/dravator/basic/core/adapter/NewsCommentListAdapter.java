/*
 * Comment list adapter built on MultiItemRecyclerAdapter with four registered row types.
 * CommentBean entries are type 1 and keyed by their id, and every other entity takes defaultType.
 * Types 1 and 400 share one layout but bind through different helper classes.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * 新闻正文评论列表
 */
public class NewsCommentListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public boolean flagM;
    public CommentActionListener commentListener;
    public boolean commentEnabled = true;
    public int defaultType;

    public NewsCommentListAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.news_item_comment, NewsCommentListHolder.class);
        registerItemType(2, R.layout.shot_item_comment, ShotCommentListHolder.class);
        registerItemType(3, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        registerItemType(400, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    @Override
    public int getItemType(T item) {
        if (item instanceof CommentBean) {
            return 1;
        } else {
            // defaultType starts at 0, which is not registered, so setDefaultType must be given 2,
            // 3 or 400 before any non-CommentBean item binds.
            return defaultType;
        }
    }

    @Override
    public String getItemKey(T item) {
        if (item instanceof CommentBean) {
            return ((CommentBean) item).getId();
        }
        // Every non-comment item gets a null key, so within one type they all share a single
        // cached helper.
        return null;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public void setCommentListener(CommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface CommentActionListener {
        void onCommentAction(String op, String id);
    }
}
