/*
 * Lists activities of two kinds in one RecyclerView, and both kinds use the same item_pop_activity
 * layout. Items that are RftActivityListResult instances are bound by ActivityRftHolder, and every
 * other item is bound by ActivityHolder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

/**
 * 互动活动列表（投票、报名、问卷、抽奖、答题）：直播的活动和广播电视的活动各用自己的 Holder
 */
public class ActivityListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_LIVE = 0;
    public static final int TYPE_RFT = 1;

    public ActivityListAdapter(Context context) {
        super(context);
        registerItemType(TYPE_LIVE, R.layout.item_pop_activity, ActivityHolder.class);
        registerItemType(TYPE_RFT, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    public int getItemType(T item) {
        // The type is chosen by runtime class alone; a null item is not an instance, so it falls
        // to TYPE_LIVE.
        return item instanceof RftActivityListResult ? TYPE_RFT : TYPE_LIVE;
    }

    @Override
    public String getItemKey(T item) {
        return null;
    }
}
