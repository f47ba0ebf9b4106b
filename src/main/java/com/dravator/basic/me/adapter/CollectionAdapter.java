/*
 * Shows CollectionBean items with the item_collection layout and CollectionHolder, keyed by id. It
 * also carries an edit-mode flag and an OnItemClickListener2 callback that passes both the clicked
 * item and its index. Both are public fields with getters and setters.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

public class CollectionAdapter extends MultiItemRecyclerAdapter<CollectionBean, XYBaseViewHolder> {
    /**
     * Starts false. Change it through setEditMode so that the list redraws; assigning the field
     * directly does not refresh rows already on screen.
     */
    public boolean editMode = false;
    public CollectionAdapter.OnItemClickListener2 clickListener;

    public CollectionAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_collection, CollectionHolder.class);

    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public String getItemKey(CollectionBean collectionBean) {
        return collectionBean.getId();
    }

    public OnItemClickListener2 getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType(CollectionBean collectionBean) {
        return 0;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds the whole list so that every visible row picks up the new flag.
        notifyDataSetChanged();
    }

    public void setClickListener(CollectionAdapter.OnItemClickListener2 clickListener) {
        // Only stores the listener and triggers no refresh; getClickListener returns null until
        // this is called.
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener2 {
        /**
         * 列表的项的点击事件
         *
         * @param collectionBean 当前点击的数据
         * @param position       当前数据的索引
         */
        void onItemClick(CollectionBean collectionBean, int position);
    }
}
