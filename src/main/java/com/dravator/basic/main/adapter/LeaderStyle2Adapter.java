/*
 * Binds LeaderBean items in two styles. The constructor registers both types before any binding:
 * the first bean in the data list gets view type 0, the item_max_leader_style2 layout with
 * LeaderStyle2MaxItemHolder, and every other bean gets type 1.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle2ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle2MaxItemHolder;

import java.util.List;

public class LeaderStyle2Adapter extends MultiItemRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public LeaderStyle2Adapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_max_leader_style2, LeaderStyle2MaxItemHolder.class);
        registerItemType(1, R.layout.item_other_leader_style2, LeaderStyle2ItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean leaderBean) {
        //首项使用单独样式
        List<LeaderBean> newsList = getDataList();
        // indexOf scans the list and matches by equals. For [a, b, c] only a gives 0. A bean
        // missing from the list gives -1, which falls to type 1.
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
