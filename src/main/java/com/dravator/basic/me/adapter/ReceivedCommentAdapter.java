/*
 * Shows received comments. All three view types use item_mine_comment but bind through different
 * holders: 0 news, 1 media, and 2 the StraitCircle holder. The view type is the adapter-wide type
 * field, so every item uses the same holder; it starts at 0, the news holder, until setType
 * changes it.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaReceivedCommentHolder;
import com.dravator.basic.me.holder.NewsReceivedCommentHolder;
import com.dravator.basic.me.holder.StraitCircleReceivedCommentHolder;

public class ReceivedCommentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public ReceivedCommentAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        registerItemType(1, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
        registerItemType(2, R.layout.item_mine_comment, StraitCircleReceivedCommentHolder.class);

    }

    public int type;

    public int getType() {
        return type;
    }

    @Override
    public String getItemKey(T data) {
        return null;
    }

    @Override
    public int getItemType(T data) {
        // The data is ignored; the type comes only from the field.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
