/*
 * Backs the permission list shown by AuthPermissionListFragment: every MediaServiceBean maps to
 * view type 0, which inflates item_permission_holder and binds it through AuthPermissionHolder.
 */
package com.dravator.certification.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.holder.AuthPermissionHolder;
import com.dravator.modle_media_certification.R;

public class AuthPermissionListAdapter extends MultiItemRecyclerAdapter<MediaServiceBean, XYBaseViewHolder> {
    public AuthPermissionListAdapter(Context mContext) {
        super(mContext);
        registerItemType(0, R.layout.item_permission_holder, AuthPermissionHolder.class);
    }

    @Override
    public int getItemType(MediaServiceBean mediaServiceBean) {
        return 0;
    }

    @Override
    public String getItemKey(MediaServiceBean mediaServiceBean) {
        // Returns null for every item, so no item carries a key.
        return null;
    }

}
