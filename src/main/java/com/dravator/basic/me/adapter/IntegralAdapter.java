/*
 * Mixes two row kinds in one list and picks the holder by the item's class: IntegralDetailResponse
 * gives type 0 with IntegralHolder and the detail layout, and IntegralTaskBean gives type 1 with
 * IntegralTaskHolder and the task layout.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralHolder;
import com.dravator.basic.me.holder.IntegralTaskHolder;

public class IntegralAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public IntegralAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_integral_detail, IntegralHolder.class);
        registerItemType(1, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    public String getItemKey(T t) {
        // Every item gets the same empty key.
        return "";
    }

    @Override
    public int getItemType(T t) {
        if (t instanceof IntegralDetailResponse){
            return 0;
        }
       if (t instanceof IntegralTaskBean){
            return 1;
        }
        // An item of any other class falls back to the detail layout and holder.
        return 0;
    }
}
