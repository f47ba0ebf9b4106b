/*
 * Same two-style split as the style-2 leader list, here with the style-3 layouts: type 0,
 * LeaderStyle3MaxItemHolder, is chosen only for the bean at index 0 of getDataList, and type 1,
 * LeaderStyle3ItemHolder, for all other beans.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle3ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle3MaxItemHolder;

import java.util.List;

public class LeaderStyle3Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderStyle3Adapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_max_leader_style3, LeaderStyle3MaxItemHolder.class);
        registerItemType(1, R.layout.item_other_leader_style3, LeaderStyle3ItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean leaderBean) {
        //首项使用单独样式
        List<LeaderBean> newsList = getDataList();
        // The lookup is a linear equals-based scan on each call. It returns the first matching
        // index, so a bean equal to the head bean also gets type 0. An absent bean gives -1, which
        // means type 1.
        int position = newsList.indexOf(leaderBean);
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }
}
