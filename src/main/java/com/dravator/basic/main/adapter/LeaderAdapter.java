/*
 * Lists leaders with two row layouts, a large one for the first leader and a smaller one for the
 * rest. Both layouts bind through LeaderItemHolder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

public class LeaderAdapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderAdapter(Context context) {
        super(context);

        // The type ids 0 and 1 registered here are the values getItemType returns.
        registerItemType(0, R.layout.item_max_leader, LeaderItemHolder.class);
        registerItemType(1, R.layout.item_other_leader, LeaderItemHolder.class);
    }

    @Override
    public String getItemKey(LeaderBean item) {
        return null;
    }

    // The first leader uses the large layout, all others the small one
    @Override
    public int getItemType(LeaderBean item) {
        // For example, in a list of three leaders, index 0 gets type 0 and indices 1 and 2 get
        // type 1. indexOf finds the first equal item.
        return getData().indexOf(item) == 0 ? 0 : 1;
    }
}
