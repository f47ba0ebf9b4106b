/*
 * Lists comments in one shared layout, item_mine_comment, but chooses among three holders by the
 * adapter-wide type field rather than by the item: 0 uses CommentHolder, 1 MediaCommentHolder and
 * 2 StraitCircleCommentHolder. Every item in the list therefore gets the same holder, and every
 * key is null.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

public class CommentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public int type;

    public CommentAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_mine_comment, CommentHolder.class);
        registerItemType(2, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        registerItemType(1, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    @Override
    public int getItemType(T t) {
        return type;
    }

    @Override
    public String getItemKey(T t) {
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Triggers no refresh, so set it before items are bound.
        this.type = type;
    }
}
