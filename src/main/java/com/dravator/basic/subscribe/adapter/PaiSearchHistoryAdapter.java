/*
 * Shows search-history strings, each in serach_history_item through PaiSearchItemHolder. Every
 * entry uses type 0, the only type registered in the constructor.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

public class PaiSearchHistoryAdapter extends MultiItemRecyclerAdapter<String, XYBaseViewHolder> {

    public PaiSearchHistoryAdapter(Context context) {
        super(context);
        registerItemType(0,
                R.layout.serach_history_item, PaiSearchItemHolder.class);
    }

    @Override
    public String getItemKey(String s) {
        // Returns null for every string, so no entry supplies a key.
        return null;
    }

    @Override
    public int getItemType(String s) {
        return 0;
    }
}
