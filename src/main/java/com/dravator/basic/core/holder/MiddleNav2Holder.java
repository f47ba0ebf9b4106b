/*
 * Same three-column channel grid and click handling as MiddleNav1Holder, with cells drawn by
 * ChildChannel2Adapter through the createAdapter hook.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.ChildChannel2Adapter;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * 子频道导航：同 MiddleNav1Holder，宫格用 ChildChannel2Adapter
 */
public class MiddleNav2Holder extends MiddleNav1Holder {

    public MiddleNav2Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * The parent's bind calls this on every bind, so each bind gets a new adapter of this type.
     */
    @Override
    protected BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> createAdapter(Context context, List<ChannelBean> channels) {
        return new ChildChannel2Adapter(context, channels);
    }
}
