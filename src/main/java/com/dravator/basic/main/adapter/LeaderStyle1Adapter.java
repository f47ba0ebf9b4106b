/*
 * Binds LeaderBean items to a list with one style. The constructor registers view type 1 with the
 * item_leader_style1 layout and LeaderStyle1ItemHolder, and getItemType returns 1 for every bean,
 * so every row uses that holder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

public class LeaderStyle1Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderStyle1Adapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_leader_style1, LeaderStyle1ItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean leaderBean) {
        return 1;
    }


    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }
}
