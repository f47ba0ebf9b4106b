/*
 * Binds service entries in a multi-type list that has only one type. Every item reports type 0,
 * which is registered to the child item layout and ServiceItemHolder, so all binding happens in
 * that holder.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

/**
 * 功能模块
 */
public class ServiceItemAdapter extends MultiItemRecyclerAdapter<ServiceBean, XYBaseViewHolder> {


    @Override
    public String getItemKey(ServiceBean serviceBean) {
        return null;
    }

    @Override
    public int getItemType(ServiceBean serviceBean) {
        return 0;
    }

    public ServiceItemAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.service_list_child_item, ServiceItemHolder.class);
    }
}
