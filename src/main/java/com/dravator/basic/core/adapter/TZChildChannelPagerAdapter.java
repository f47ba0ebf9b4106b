/*
 * Uses the same paging pattern as SQChildChannelPagerAdapter but with a different cell layout and
 * spacing. Each item is one page's channel list, shown in a nested three-column grid. The layout
 * manager, decoration and child adapter are created on the first bind and reused after recycling.
 * Each bind replaces the child's list and its click listener, and the listener opens the tapped
 * channel.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import listener.OnItemClickListener2;

import app.filepicker.NavigationHelper;

public class TZChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {
    public TZChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // The decoration is added only once, so spacing does not build up when the holder is
        // rebound. Unlike the SQ variant, the RecyclerView's own padding is left as the layout
        // defines it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(),9),(int)DeviceUtils.dp2px(getContext(),3)));
        }
        PageTurningChildChannelAdapter adapter = null;
        if (recyclerView.getAdapter() == null) {
            adapter = new PageTurningChildChannelAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast relies on the child adapter always being the one created in the branch
            // above.
            adapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }
        // The whole page is swapped at once, and the position in the click callback below indexes
        // into this list.
        adapter.setList(item);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback's adapter parameter is the child adapter and shadows the outer
                // variable of the same name.
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NavigationHelper.openChannel(TZChildChannelPagerAdapter.this.getContext(), channelBean);
            }
        });
    }
}
