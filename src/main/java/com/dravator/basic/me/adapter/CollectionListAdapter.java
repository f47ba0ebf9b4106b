/*
 * Binds CollectBean entries to the item_collection layout with one view type. Each row gets its
 * title and publish time, and its delete icon is shown or hidden according to editMode.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

public class CollectionListAdapter extends BaseRecyclerAdapter<CollectBean, XYBaseViewHolder> {
    /**
     * Read on every bind. After changing it, the list must be refreshed before rows already on
     * screen show or hide iv_del.
     */
    public boolean editMode;

    /**
     * Protected, so only subclasses or classes in this package can create one.
     */
    protected CollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, CollectBean item) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_date, item.getPublishTime());
        holder.setVisibility(R.id.iv_del, editMode ? View.VISIBLE : View.GONE);
    }

}
