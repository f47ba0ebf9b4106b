/*
 * Holds ChoiceTypeBean items for a multi-item list but registers no view type itself; every item
 * reports type 0 and a null key.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;

/**
 * Base for choice lists. Subclasses create it and pass on their context.
 */
public class ChoiceCommonAdapter extends MultiItemRecyclerAdapter<ChoiceTypeBean, XYBaseViewHolder> {


    protected ChoiceCommonAdapter(Context context) {
        super(context);
    }

    @Override
    public void add(ChoiceTypeBean choiceTypeBean) {
        // Routes add to the base class's addData, so single additions take the same path as bulk
        // data appends.
        addData(choiceTypeBean);
    }

    @Override
    public String getItemKey(ChoiceTypeBean choiceTypeBean) {
        return null;
    }

    @Override
    public int getItemType(ChoiceTypeBean choiceTypeBean) {
        return 0;
    }
}
