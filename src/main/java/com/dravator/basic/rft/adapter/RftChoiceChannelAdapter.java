/*
 * Lists programs as channel choices, all rows using a single item type with the
 * rft_choice_channel_item layout and each row keyed by the program id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChoiceChannelHolder;

public class RftChoiceChannelAdapter extends MultiItemRecyclerAdapter<ProgramBean, XYBaseViewHolder> {

    public RftChoiceChannelAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.rft_choice_channel_item, RftChoiceChannelHolder.class);
    }

    @Override
    public String getItemKey(ProgramBean item) {
        return item.getId();
    }

    @Override
    public int getItemType(ProgramBean item) {
        return 1;
    }
}
