/*
 * Lists LabelBean items in a multi-item recycler adapter, keyed by label, with one view type.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;

public class ShieldLableListAdapter extends MultiItemRecyclerAdapter<LabelBean, XYBaseViewHolder> {
    @Override
    public String getItemKey(LabelBean item) {
        return item.getLabel();
    }

    @Override
    public int getItemType(LabelBean item) {
        return 1;
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected ShieldLableListAdapter(Context context) {
        super(context);
    }

}
