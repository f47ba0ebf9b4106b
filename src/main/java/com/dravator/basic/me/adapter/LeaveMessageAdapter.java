/*
 * Binds LeaveMessageBean items to the item_leave_message layout through LeaveMessageHolder, always
 * as type 0 and keyed by each message's id.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

public class LeaveMessageAdapter extends MultiItemRecyclerAdapter<LeaveMessageBean, XYBaseViewHolder> {

    public LeaveMessageAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_leave_message, LeaveMessageHolder.class);
    }
    @Override
    public int getItemType(LeaveMessageBean leaveMessageBean) {
        return 0;
    }

    @Override
    public String getItemKey(LeaveMessageBean leaveMessageBean) {
        return leaveMessageBean.getId();
    }
}
