/*
 * Renders one page per List<ChannelBean>. Each page holds a nested RecyclerView grid whose
 * ChildChannelAdapter shows that page's channels. Because page views are recycled, convert()
 * reuses the grid's layout manager and inner adapter when the view already shows the same list.
 * Every channel tap goes to onChannelClick, which either jumps to a main tab or opens the channel.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

public class ChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {
    public ChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager is created only once per recycled page view, so its span count is
        // fixed by the first page bound to that view.
        if (recyclerView.getLayoutManager() == null) {
            // When the tenant option is on and a page has fewer than 4 channels, the span equals
            // the count. For example, 3 channels give 3 columns filling the row; 5 channels fall
            // back to the configured span count.
            int spanCount = TenantUtils.isSpanFitChannelCount() && item.size() < 4 ? item.size() : AppConfigUtils.getGridSpanCount();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        }
        if (TenantUtils.isChannelPagerNoPadding()) {
            recyclerView.setPadding(0, 0, 0, 0);
        }
        ChildChannelAdapter adapter;
        // The tag records which list the inner adapter was built for. The comparison is by
        // reference, so a different list object forces a new adapter even if its contents are
        // equal.
        if (recyclerView.getAdapter() == null || recyclerView.getTag(R.id.recycler_view) != item) {
            adapter = new ChildChannelAdapter(getContext(), item);
            recyclerView.setTag(R.id.recycler_view, item);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChildChannelAdapter) recyclerView.getAdapter();
        }
        // The click listener is reassigned on every bind, including when the inner adapter is
        // reused.
        adapter.setItemClickListener((position, data, itemView) -> onChannelClick(position, data, itemView));
    }

    public final void onChannelClick(int position, Object item, View itemView) {
        ChannelBean channelBean = (ChannelBean) item;
        // When alias jumps are enabled, the aliases dbz, tgb and kds call openMainTabWithSecond
        // with 1 and indices 0, 1 and 2. Any other alias, or the option being off, opens the
        // channel itself. The item must be a ChannelBean or the cast above fails.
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
