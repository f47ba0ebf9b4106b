/*
 * A multi-type recycler adapter for live report entries that registers only one type, 1. That type
 * is bound to LiveManySceneVideoHolder with the item_live_manu_scene_video layout.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.LiveManySceneVideoHolder;

public class LiveManySceneAdapter extends MultiItemRecyclerAdapter<LiveReportBean, XYBaseViewHolder> {

    public LiveManySceneAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }

    @Override
    public String getItemKey(LiveReportBean item) {
        // Each entry is keyed by its report id.
        return item.getId();
    }

    @Override
    public int getItemType(LiveReportBean item) {
        // Every item maps to type 1, the only type registered in the constructor.
        return 1;
    }
}
