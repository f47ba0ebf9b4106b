/*
 * Provides a multi-type adapter in which every entry gets the same view type: the value of the
 * type field, set by the caller. The constructor registers four types (501, 502, 111 and 208),
 * each with its own layout and holder class. getItemKey returns "" for every item.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;
import com.dravator.basic.subscribe.holder.MediaPaiNameHolder;
import com.dravator.basic.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.dravator.basic.subscribe.holder.QueryQuestionByMediaHolder;

public class MediaCommonAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    /**
     * Callers should set this to one of the four registered ids before items bind. The default of
     * 0 is not among them.
     */
    public int type;

    public MediaCommonAdapter(Context context) {
        super(context);
        registerItemType(501,
                R.layout.item_change_media_content, MediaNameHolder.class);
        registerItemType(502,
                R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);
        registerItemType(111,
                R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        registerItemType(208,
                R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);
    }

    @Override
    public String getItemKey(T t) {
        return "";
    }

    @Override
    public int getItemType(T entry) {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
