/*
 * Binds a ServiceBean to a cell of ServiceItemAdapter's grid. The constructor hands the adapter to
 * BaseChannelHolder, and bindData writes the service's name and icon.
 */
package com.dravator.basic.main.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceItemAdapter;

/**
 * One service of a service group: its icon over its name.
 */
public class ServiceItemHolder extends BaseChannelHolder<ServiceItemAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ServiceBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
        // Unlike the leader holders, no default drawable is passed here; only the icon url is.
        holder.setImgView(R.id.iv_img, data.getIcon());
    }
}
