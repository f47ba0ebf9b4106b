/*
 * A multi-type list whose view type is one adapter-wide value: every item reports the current type
 * field. The constructor registers only type 501, with the media name holder and
 * item_change_media_content_me. type starts at 0 until setType changes it.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;

public class MediaCommonAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public MediaCommonAdapter(Context context) {
        super(context);
        registerItemType(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    public int type;

    public int getType() {
        return type;
    }

    @Override
    public String getItemKey(T data) {
        return "";
    }

    @Override
    public int getItemType(T data) {
        // The data is ignored, so all items share the same view type.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
