/*
 * Pages channel groups, showing each group as a nested five-column grid of ChildChannelAdapter
 * cells. For the J1 tenant, the grid's background is made transparent. Tapping a cell opens its
 * channel through NavigationHelper.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

public class JxxwHeaderChildAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {


    public JxxwHeaderChildAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_jxxw_item_child_channel_pager,data);

    }



    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> newsItemBeans) {




        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (TenantUtils.isTenantJ1()){
            recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans));
        }
        // The inner RecyclerView is recycled with the holder, so its layout manager is created
        // only on the first bind; the adapter is swapped for one holding this page's list.
        if (recyclerView.getLayoutManager() == null){
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),5);

            recyclerView.setLayoutManager(layoutManager);
        }

        ChildChannelAdapter adapter;
        if (recyclerView.getAdapter() == null){
            adapter = new ChildChannelAdapter(getContext(),newsItemBeans);
            recyclerView.setAdapter(adapter);
        }else {
            // Passing false keeps the currently attached views for reuse while the new adapter,
            // holding this page's channels, takes over.
            recyclerView.swapAdapter(new ChildChannelAdapter(getContext(),newsItemBeans), false);
            adapter = (ChildChannelAdapter) recyclerView.getAdapter();
        }
        // Set after any swap, so the listener is attached to the adapter now in place.
        adapter.setItemClickListener((position, o, view) -> onChildClick(position,o,view));
    }

    /**
     * The object passed in is the clicked cell's item and is cast to ChannelBean before the
     * channel is opened.
     */
    private void onChildClick(int position, Object o, View view) {
        ChannelBean channelBean = (ChannelBean) o;
        NavigationHelper.openChannel(getContext(),channelBean);
    }
}
