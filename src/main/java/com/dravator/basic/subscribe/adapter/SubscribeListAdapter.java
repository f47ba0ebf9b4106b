/*
 * Shows subscription entries in a single row type: item type 1, with the item_subs_more layout and
 * FollowMoreItemHolder. Each item is keyed by its id, and the span count passed in is kept in the
 * public spanCount field.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

public class SubscribeListAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {
    public SubscribeListAdapter(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
        registerItemType(1, R.layout.item_subs_more, FollowMoreItemHolder.class);
    }

    /**
     * This class has no setter, so getCategory returns null unless the public field is assigned
     * directly.
     */
    public String category;

    @Override
    public int getItemType(SubscribeBean o) {
        return 1;
    }

    @Override
    public String getItemKey(SubscribeBean item) {
        return item.getId();
    }

    public String getCategory() {
        return category;
    }

    public int spanCount;
}
