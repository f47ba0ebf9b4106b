/*
 * Shows burst items and shot items in one list, choosing the holder for each item. BurstBean items
 * always use type 1; any other item uses the adapter-wide viewType set through setViewType, where
 * 2 maps to MyShotHolder and 3 to ShotListHolder. keyword and editMode are public state that the
 * adapter exposes through getters.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.BurstListHolder;
import com.dravator.basic.me.shot.MyShotHolder;
import com.dravator.basic.me.shot.ShotListHolder;

public class BurstListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public String keyword;
    public boolean editMode;
    public int viewType;

    public BurstListAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_burst_bean, BurstListHolder.class);
        registerItemType(2, R.layout.item_burst_bean, MyShotHolder.class);
        registerItemType(3, R.layout.item_shot_video, ShotListHolder.class);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemType(T t) {
        if (t instanceof BurstBean) {
            return 1;
        }
        // viewType starts at 0, and no type 0 is registered here, so setViewType(2) or
        // setViewType(3) must be called before non-burst items are bound.
        return viewType;
    }

    @Override
    public String getItemKey(T t) {
        if (t instanceof BurstBean) {
            return ((BurstBean) t).getId();
        }
        if (t instanceof ShotBean) {
            return ((ShotBean) t).getId();
        }
        // Items that are neither BurstBean nor ShotBean get a null key.
        return null;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
