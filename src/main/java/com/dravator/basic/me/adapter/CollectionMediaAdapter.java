/*
 * Shows CollectionMediaBean items with the shared item_collection layout and
 * CollectionMediaHolder, keyed by id. Like the plain collection list, it keeps an edit-mode flag
 * and its own OnItemClickListener2 callback, which reports the clicked media item together with
 * its index.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

public class CollectionMediaAdapter extends MultiItemRecyclerAdapter<CollectionMediaBean, XYBaseViewHolder> {
    /**
     * Starts false. Change it through setEditMode, because assigning the field directly leaves
     * visible rows as they were.
     */
    public boolean editMode = false;
    public CollectionMediaAdapter.OnItemClickListener2 clickListener;

    public CollectionMediaAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_collection, CollectionMediaHolder.class);

    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public String getItemKey(CollectionMediaBean collectionBean) {
        return collectionBean.getId();
    }

    public CollectionMediaAdapter.OnItemClickListener2 getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType(CollectionMediaBean collectionBean) {
        return 0;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Refreshing the whole data set makes every visible row rebind with the new edit state.
        notifyDataSetChanged();
    }

    public void setClickListener(CollectionMediaAdapter.OnItemClickListener2 clickListener) {
        // Stores the listener without refreshing; until this is called the getter returns null.
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener2 {
        /**
         * 列表的项的点击事件
         *
         * @param collectionBean 当前点击的数据
         * @param position       当前数据的索引
         */
        void onItemClick(CollectionMediaBean collectionBean, int position);
    }
}
