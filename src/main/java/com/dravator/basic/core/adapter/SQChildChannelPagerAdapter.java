/*
 * Each item is one page's list of channels, shown as a nested three-column grid RecyclerView, so
 * the outer list pages through a channel grid. The grid's layout manager, spacing decoration and
 * child adapter are created on the first bind only and reused after the holder is recycled. Only
 * the channel list and the click listener are replaced on each bind. Tapping a cell opens that
 * channel through NavigationHelper.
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

public class SQChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public SQChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The null and zero checks make setup run once per view. Without them, a decoration added
        // on every rebind would stack extra spacing each time.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            // Any padding from the layout is removed, so the 12dp spacing from GridItemDecoration
            // is the only gap around the cells.
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(),12),(int)DeviceUtils.dp2px(getContext(),12)));
        }
        PageTurningChildChannelAdapter adapter = null;
        if (recyclerView.getAdapter() == null) {
            adapter = new PageTurningChildChannelAdapter(R.layout.item_sq_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast relies on the child adapter created above being the only adapter ever set
            // on this RecyclerView.
            adapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }
        adapter.setList(item);
        // The listener is replaced on every bind. Its adapter parameter shadows the outer variable
        // and is the child adapter, so position indexes this page's channel list.
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NavigationHelper.openChannel(SQChildChannelPagerAdapter.this.getContext(), channelBean);
            }
        });
    }
}
