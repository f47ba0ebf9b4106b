/*
 * Binds each service's name and icon into a list_item_government_service row.
 * GovernmentServiceCategoryAdapter uses it as the nested grid inside each group.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader2;

public class GovernmentServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    public GovernmentServiceListAdapter() {
        super(R.layout.list_item_government_service);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceBean serviceBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(serviceBean.getServicename());
        ImageView ivIcon = holder.getView(R.id.iv_img);
        // The placeholder is shown until the icon at the service's URL loads.
        ImageLoader2.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(serviceBean.getIcon()).into(ivIcon);
    }
}
