/*
 * Adapts share targets to rows that all get one view type, taken from viewType. The default of 0
 * maps to type 1 (share_item), while 2 and 3 pick the poster or vertical layout, and ShareHolder
 * binds all three.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import com.umeng.share.ShareManager;

public class BottomShareAdapter extends MultiItemRecyclerAdapter<ShareManager.ShareItem, XYBaseViewHolder> {

    public int viewType;

    public BottomShareAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.share_item, ShareHolder.class);
        registerItemType(2, R.layout.share_poster_item, ShareHolder.class);
        registerItemType(3, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    public String getItemKey(ShareManager.ShareItem item) {
        // The key is the item's hashCode as a string, so items with equal hashes get equal keys.
        return item.hashCode() + "";
    }

    @Override
    public int getItemType(ShareManager.ShareItem bean) {
        if(viewType == 0){
            return 1;
        }else {
            return viewType;
        }
    }

    /**
     * Only stores the value and triggers no refresh itself.
     */
    public void setViewType(int viewType){
        this.viewType = viewType;
    }
}
