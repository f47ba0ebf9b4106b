/*
 * Shows each service group as a row with its name, a cover icon and a nested grid of its services.
 * Groups with more than 8 services get an expand/collapse control. The collapse state is stored on
 * the ServiceGroupBean, and onExpandClick flips it and swaps the nested list between the first 8
 * and the full list. updateExpandState keeps the label and icon in step with that state.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

import app.filepicker.NavigationHelper;

public class GovernmentServiceCategoryAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {

    public GovernmentServiceCategoryAdapter() {
        super(R.layout.list_item_government_service_sort);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceGroupBean itemBean) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        ImageView ivIcon = holder.getView(R.id.iv_service_icon);
        TextView tvName = holder.getView(R.id.tv_service_category_name);
        ImageView ivExpandIcon = holder.getView(R.id.iv_expand_or_collapse);
        TextView tvExpand = holder.getView(R.id.tv_expand_or_collapse);
        tvName.setText(itemBean.getGroupname());
        ImageLoader2.with(getContext()).placeholder(R.drawable.ic_blue_service_type).load(itemBean.getCoverImg()).into(ivIcon);
        List<ServiceBean> serviceBeanList = itemBean.getServiceList();
        // Recycled rows may still hold an earlier group's adapter and controls, so an empty group
        // clears the adapter and hides both controls.
        if (serviceBeanList == null || serviceBeanList.isEmpty()) {
            ivExpandIcon.setVisibility(View.GONE);
            tvExpand.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            return;
        }
        int size = serviceBeanList.size();
        // A new nested adapter is created on every bind, and its click listener opens the tapped
        // service.
        GovernmentServiceListAdapter serviceListAdapter = new GovernmentServiceListAdapter();
        recyclerView.setAdapter(serviceListAdapter);
        // Row views are recycled, so the divider is added only when the nested view has none and
        // does not stack up on rebinding.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(), 8.0F)));
        }
        serviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Quick repeated taps are ignored so a service does not open twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ServiceBean bean = (ServiceBean) adapter.getItem(position);
            NavigationHelper.openServiceItem(getContext(), bean);
        });
        // Example: 12 services with collapse true show the first 8 and an "expand" label, and with
        // collapse false all 12 and a "put away" label. Exactly 8 shows everything with no
        // control.
        if (size > 8) {
            boolean collapse = itemBean.isCollapse();
            ivExpandIcon.setVisibility(View.VISIBLE);
            tvExpand.setVisibility(View.VISIBLE);
            updateExpandState(collapse, tvExpand, ivExpandIcon);
            // subList is a view backed by serviceBeanList, holding indices 0 to 7.
            List<ServiceBean> list = serviceBeanList.subList(0, 8);
            if (collapse) {
                serviceListAdapter.setList(list);
            } else {
                serviceListAdapter.setList(serviceBeanList);
            }
            // The listener captures this bind's adapter and lists, and the next bind replaces it.
            tvExpand.setOnClickListener(v -> onExpandClick(itemBean, tvExpand, ivExpandIcon, serviceListAdapter, list, serviceBeanList, v));
        } else {
            serviceListAdapter.setList(serviceBeanList);
            ivExpandIcon.setVisibility(View.GONE);
            tvExpand.setVisibility(View.GONE);
        }
    }

    public final void onExpandClick(ServiceGroupBean itemBean, TextView tvExpand, ImageView ivExpandIcon, GovernmentServiceListAdapter serviceListAdapter, List<ServiceBean> list, List<ServiceBean> serviceBeanList, View v) {
        // The toggle is written to the bean, so the state survives the row being recycled and
        // rebound.
        itemBean.setCollapse(!itemBean.isCollapse());
        updateExpandState( itemBean.isCollapse(), tvExpand, ivExpandIcon);
        if (itemBean.isCollapse()) {
            serviceListAdapter.setList(list);
        } else {
            serviceListAdapter.setList(serviceBeanList);
        }
    }

    /**
     * true means collapsed, so the control offers "expand" with the expand icon, and false offers
     * "put away" with the collapse icon.
     */
    public final void updateExpandState(boolean collapse, TextView tvExpand, ImageView ivExpandIcon) {
        if (collapse) {
            tvExpand.setText(getContext().getString(R.string.expand));
            ivExpandIcon.setImageResource(R.drawable.ic_expand_36);
        } else {
            tvExpand.setText(getContext().getString(R.string.put_away));
            ivExpandIcon.setImageResource(R.drawable.ic_collapse_36);
        }
    }
}
