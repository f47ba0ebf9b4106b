/*
 * Binds service groups with one registered type, using the group item layout and ServiceListHolder
 * for every row.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

/**
 * 有标题的多个模块 列表
 */
public class ServiceListAdapter extends MultiItemRecyclerAdapter<ServiceGroupBean, XYBaseViewHolder> {
    public boolean                       editMode;


    @Override
    public String getItemKey(ServiceGroupBean item) {
        return null;
    }

    @Override
    public int getItemType(ServiceGroupBean item) {
        return 0;
    }

    public ServiceListAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.service_list_item, ServiceListHolder.class);
    }

    /**
     * Only stores the flag. Rows already on screen are not rebound, so a refresh is needed before
     * the change shows.
     */
    public void setEditMode(boolean editMode) {
        this.editMode        = editMode;
    }
}
