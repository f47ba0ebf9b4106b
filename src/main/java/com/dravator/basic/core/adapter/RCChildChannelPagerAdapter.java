/*
 * Pages through channel lists: each outer item is one page holding a three-column grid of
 * channels, and tapping a channel opens it through NavigationHelper. The inner RecyclerView's
 * layout manager, spacing decoration and PageTurningChildChannelAdapter are created the first time
 * a holder is bound and reused when it is rebound, so only the list and the click listener change
 * per page.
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

public class RCChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public RCChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
        // Each setup step is guarded, so rebinding a recycled page keeps its grid and does not add
        // a second decoration, which would double the spacing each time.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(), 4),
                    (int) DeviceUtils.dp2px(getContext(), 8)));
        }
        PageTurningChildChannelAdapter channelAdapter;
        if (recyclerView.getAdapter() == null) {
            channelAdapter = new PageTurningChildChannelAdapter(R.layout.item_rc_child_channel);
            recyclerView.setAdapter(channelAdapter);
        } else {
            channelAdapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }
        channelAdapter.setList(channelBeans);
        // The listener is replaced on every bind and looks the clicked item up in the inner
        // adapter at click time, so it opens a channel from the page currently shown.
        channelAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ChannelBean channelBean = (ChannelBean) baseQuickAdapter.getItem(i);
                NavigationHelper.openChannel(getContext(), channelBean);
            }
        });
    }

}
