/*
 * Lists activity results, every item using type 1 with the item_pop_activity layout and bound by
 * RftActivityHolder.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftActivityHolder;

public class RftActivityListAdapter extends MultiItemRecyclerAdapter<RftActivityListResult, XYBaseViewHolder> {

    public RftActivityListAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_pop_activity, RftActivityHolder.class);
    }

    @Override
    public String getItemKey(RftActivityListResult item) {
        return null;
    }

    @Override
    public int getItemType(RftActivityListResult item) {
        // Every item returns the single registered type, so any other type would have no layout.
        return 1;
    }
}
