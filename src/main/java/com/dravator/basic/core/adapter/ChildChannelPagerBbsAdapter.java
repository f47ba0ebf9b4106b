/*
 * Renders one page per list of community channels, each page being a nested grid backed by
 * ChildChannelBbsAdapter. A recycled page view keeps its layout manager and keeps its inner
 * adapter when it is tagged with the same list. A tap on any channel routes to the plate detail
 * screen with that channel's name, code and page style.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.util.List;

public class ChildChannelPagerBbsAdapter extends BaseQuickAdapter<List<CommunityChannelBean>, BaseViewHolder> {
    public ChildChannelPagerBbsAdapter(List<List<CommunityChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<CommunityChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The span count comes from app config and is fixed the first time this recycled view is
        // bound.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), AppConfigUtils.getGridSpanCount()));
        }
        ChildChannelBbsAdapter adapter;
        // The tag is compared by reference; only the exact same list object lets the existing
        // ChildChannelBbsAdapter be reused.
        if (recyclerView.getAdapter() == null || recyclerView.getTag(R.id.recycler_view) != item) {
            adapter = new ChildChannelBbsAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(R.id.recycler_view, item);
        } else {
            adapter = (ChildChannelBbsAdapter) recyclerView.getAdapter();
        }
        // The listener is set on both paths, so a reused inner adapter still routes taps here.
        adapter.setItemClickListener((position, data, itemView) -> openPlateDetail(position, data, itemView));
    }

    /**
     * Items that are not CommunityChannelBean are ignored. Otherwise the route receives the title,
     * plate code and page style as extras under the keys shown.
     */
    private static void openPlateDetail(int position, Object item, View itemView) {
        if (item instanceof CommunityChannelBean) {
            ARouter.getInstance().build("/topics/PlateDetailActivity")
                    .withString("TOPIC_TITLE", ((CommunityChannelBean) item).getName())
                    .withString("PLATE_CODE", ((CommunityChannelBean) item).getCode())
                    .withInt("PAGE_STYLE", ((CommunityChannelBean) item).getPageStyle())
                    .navigation();
        }
    }

}
