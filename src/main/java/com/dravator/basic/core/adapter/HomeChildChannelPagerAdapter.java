/*
 * Pages a list of channel groups. Each page is a list of ChannelBean shown in a nested two-column
 * grid that uses PageTurningChildChannelAdapter. Tapping a channel in the inner grid opens it
 * through NavigationHelper.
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

import app.filepicker.NavigationHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {


    public HomeChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager,data);

    }





    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> newsItemBeans) {


        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The inner RecyclerView is recycled with the page holder, so the layout manager is
        // created only on the first bind.
        if (recyclerView.getLayoutManager() == null){
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);

            recyclerView.setLayoutManager(layoutManager);
        }
        // The count check stops a second 10dp grid decoration from being stacked on every rebind.
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dp2px(getContext(),10)));
        }

        PageTurningChildChannelAdapter adapter;
        // The inner adapter is created once per inner RecyclerView and reused afterwards; setList
        // swaps in this page's channels.
        if (recyclerView.getAdapter() == null){
            adapter = new PageTurningChildChannelAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(adapter);
        }else {
            adapter = (PageTurningChildChannelAdapter) recyclerView.getAdapter();
        }
        adapter.setList(newsItemBeans);
        // A new listener is set on each bind; position refers to the inner adapter, so the channel
        // is read from that adapter, not from the page list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                ChannelBean channelBean = (ChannelBean) baseQuickAdapter.getItem(position);
                NavigationHelper.openChannel(getContext(),channelBean);
            }
        });






    }
}
