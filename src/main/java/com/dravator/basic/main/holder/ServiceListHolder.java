/*
 * Binds a ServiceGroupBean to a row of ServiceListAdapter: the group's name, then a nested
 * RecyclerView grid that lists the group's services through ServiceItemAdapter. The constructor
 * hands the adapter to BaseChannelHolder. A tap on a cell goes to NavigationHelper with that
 * cell's ServiceBean.
 */
package com.dravator.basic.main.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceItemAdapter;
import com.dravator.basic.main.adapter.ServiceListAdapter;

import app.filepicker.NavigationHelper;

/**
 * A service group of the service list: its name over a grid of its services, four a row.
 * A tap opens the service.
 */
public class ServiceListHolder extends BaseChannelHolder<ServiceListAdapter, XYBaseViewHolder, ServiceGroupBean> {

    public ServiceListHolder(ServiceListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ServiceGroupBean data, int position) {
        holder.setText(R.id.tv_title, data.getGroupname());
        RecyclerView recyclerView = holder.findViewById(R.id.recyclerview);
        // A new inner adapter and listener are built on every bind, so a recycled row never shows
        // the services of the group it held before.
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(holder.getContext());
        // The cast fixes the listener type for the lambda; holder.getContext() is used both to
        // open the service and to build the grid.
        itemAdapter.setItemClickListener((BaseRecyclerAdapter.ItemClickListener<ServiceBean>) (pos, service, itemView) ->
                NavigationHelper.openServiceItem(holder.getContext(), service));
        // Four columns, so for example 6 services fill one row of 4 and a second row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 4));
        recyclerView.setAdapter(itemAdapter);
        // The list is loaded after the adapter is attached, and the true flag is passed as is.
        itemAdapter.replaceList(true, data.getServiceList());
    }
}
