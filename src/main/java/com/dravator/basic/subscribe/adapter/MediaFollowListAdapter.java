/*
 * Provides a single-type adapter for followed SubscribeBean rows, each using item_media_follow and
 * MediaFollowItemHolder. Rows are keyed by the bean's id.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

public class MediaFollowListAdapter extends MultiItemRecyclerAdapter<SubscribeBean, XYBaseViewHolder> {

    public MediaFollowListAdapter(Context context) {
        super(context);
        registerItemType(1,
                R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    public String getItemKey(SubscribeBean bean) {
        return bean.getId();
    }

    @Override
    public int getItemType(SubscribeBean entry) {
        // Returns 1 for every entry, which matches the only type registered in the constructor.
        return 1;
    }
}
