/*
 * Shows service groups as titled cards, each with a four-column grid of services driven by its own
 * ServiceSecondItemAdapter. In header mode every service is shown, and tapping an item's add icon
 * copies it into the host ServiceManageActivity's header list. Otherwise a group with more than
 * eight services is cut to seven plus a "more" entry; tapping "more" shows the full group, and
 * other items open through NavigationHelper. It also gives divider sizes to
 * FlexibleDividerDecoration.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 有标题的多个模块 列表
 */
public class ServiceListFirstAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements FlexibleDividerDecoration.SizeProvider {

    public boolean headerMode;
    public boolean darkTheme;
    /**
     * Set when any group's "more" is tapped and never reset here; groups bound after that show
     * their full lists instead of the cut ones.
     */
    public boolean expanded = false;

    public ServiceListFirstAdapter(boolean headerMode) {
        this(headerMode, false);
    }

    public ServiceListFirstAdapter(boolean headerMode, boolean darkTheme) {
        super(R.layout.item_service_first);
        this.headerMode = headerMode;
        this.darkTheme = darkTheme;
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        LinearLayout containerView = helper.getView(R.id.ll_container);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerview_comment);
        // A new inner adapter on each bind, so a recycled row drops its old grid state; deleteMode
        // is false here.
        ServiceSecondItemAdapter mAdapter = new ServiceSecondItemAdapter(headerMode, false, darkTheme);
        if (darkTheme) {
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(getContext(), R.color.white_p80));
            containerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_shape_dg_service_group));
        } else {
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(getContext(), R.color.theme_black));
            containerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_ff_1d1d1e));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.getContext(), 4);
        // A copy, so adding the "more" entry leaves the group's own list unchanged.
        List<ServiceBean> list = new ArrayList<>();
        if (item.getServiceList() != null) {
            list.addAll(item.getServiceList());
        }
        if (!headerMode) {
            // deleteMode is false for this adapter, so the else branch runs. Example: 10 services
            // give the first 7 plus "more", 8 cells in all; exactly 8 services are shown
            // unchanged.
            if (list != null && list.size() > 8) {
                if (mAdapter.isDeleteMode()) {
                    list = list.subList(0, 8);
                } else {
                    list = list.subList(0, 7);
                    list.add(new ServiceBean("more"));
                }
            }
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        if (list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (expanded) {
                mAdapter.setList(item.getServiceList());
            } else {
                mAdapter.setList(list);
            }
        }

        if (TextUtils.isEmpty(item.getGroupname())) {
            helper.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_name, item.getGroupname());
        }
        // Clicks are routed with this row's holder, group and inner adapter, so the handler knows
        // which group was tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemChildClick(helper, item, mAdapter, adapter, view, position));
    }

    public final void onItemChildClick(XYBaseViewHolder helper, ServiceGroupBean item, ServiceSecondItemAdapter mAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (headerMode) {
            View ivAdd = view.findViewById(R.id.iv_add_img);
            // Only items showing the add icon can be added; ServiceSecondItemAdapter hides it for
            // items already in the header and for "more".
            if (ivAdd.getVisibility() == View.VISIBLE) {
                ServiceManageActivity activity = (ServiceManageActivity) helper.getActivity();
                List<ServiceBean> headerData = activity.getHeaderData();
                // The header holds 8 services, or 12 for tenants L1 and isTenantLowerP. A full
                // header shows a toast instead.
                int size = 8;
                if (TenantUtils.isTenantL1() || TenantUtils.isTenantLowerP()) {
                    size = 12;
                }
                if (headerData != null && headerData.size() < size) {
                    // position indexes the group's full list, which matches the grid because
                    // header mode never cuts it. notifyItemChanged rebinds the cell so it
                    // re-checks the header list for its add icon.
                    headerData.add(item.getServiceList().get(position));
                    mAdapter.notifyItemChanged(position);
                    activity.setHeaderData(headerData);
                    activity.upDataHeaderAdapter();
                } else {
                    ToastUtils2.show("最多只能添加" + size + "个应用");
                }
            }
        } else {
            ServiceBean bean = (ServiceBean) adapter.getItem(position);
            // The sentinel swaps in the group's full list for this grid only, and expanded makes
            // later binds do the same.
            if (bean.getId().equals("more")) {
                mAdapter.setList(item.getServiceList());
                expanded = true;
            } else {
                NavigationHelper.openServiceItem(helper.getActivity(), bean);
            }
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // No space before the first row, 5dp before every other row.
        if (position == 0) {
            return 0;
        }
        return (int) DensityUtils.dp2px(getContext(), 5);
    }
}
