/*
 * Renders pages of activity channels as nested two-column grids of ChildChannelDgActivityAdapter
 * with 8dp spacing between cells. Each bind installs a new inner adapter for the page's list and
 * sets its click routing. A tap either jumps to a main tab for three known aliases or opens the
 * channel.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

import app.filepicker.NavigationHelper;

public class ChildChannelPagerDgActivityAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {
    public ChildChannelPagerDgActivityAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (recyclerView.getLayoutManager() == null) {
            // Columns are always 2 here, regardless of app config or the page's item count.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Decorations pile up on a recycled RecyclerView, so spacing is added only when none is
        // present; otherwise gaps would grow with each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) DensityUtils.dpToPx(getContext(), 8.0F), false));
        }
        ChildChannelDgActivityAdapter adapter;
        // There is no tag check in this adapter, so both branches end with a new adapter for the
        // current list.
        if (recyclerView.getAdapter() == null) {
            adapter = new ChildChannelDgActivityAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        } else {
            // A recycled page view gets a fresh inner adapter holding this page's channels.
            adapter = new ChildChannelDgActivityAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        }
        // Taps are routed to the alias check below on every bind.
        adapter.setItemClickListener((position, data, itemView) -> onChannelClick(position, data, itemView));
    }

    /**
     * dbz, tgb and kds call openMainTabWithSecond with 1 and indices 0, 1 and 2 when alias jumps
     * are enabled. Every other case opens the channel. The item must be a ChannelBean for the
     * cast.
     */
    private void onChannelClick(int position, Object item, View itemView) {
        ChannelBean channelBean = (ChannelBean) item;
        if (TenantUtils.isAliasTabJumpEnabled()) {
            if (TextUtils.equals(channelBean.getAlias(), "dbz")) {
                NavigationHelper.openMainTabWithSecond(getContext(), 1, 0);
                return;
            } else if (TextUtils.equals(channelBean.getAlias(), "tgb")) {
                NavigationHelper.openMainTabWithSecond(getContext(), 1, 1);
                return;
            } else if (TextUtils.equals(channelBean.getAlias(), "kds")) {
                NavigationHelper.openMainTabWithSecond(getContext(), 1, 2);
                return;
            }
        }
        NavigationHelper.openChannel(getContext(), channelBean);
    }
}
