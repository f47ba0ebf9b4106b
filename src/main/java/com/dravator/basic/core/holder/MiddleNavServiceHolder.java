/*
 * Shows the header's news items as a grid of service entries. Each cell draws the service attached
 * to its news item, and a tap opens that service. The column count comes from app config and is
 * set only on the first bind of a row view. The adapter is rebuilt on every bind from the current
 * items.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 服务入口宫格（类型 20004）：每条新闻带一个服务，点击打开服务
 */
public class MiddleNavServiceHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavServiceHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, ChannelHeaderData item, int position) {
        List<NewsItemBean> itemData = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = helper.findViewById(R.id.rv_mid_service);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(helper.getContext(), AppConfigUtils.getGridSpanCount()));
        }
        BaseQuickAdapter<NewsItemBean, BaseViewHolder> adapter = new BaseQuickAdapter<NewsItemBean, BaseViewHolder>(R.layout.item_child_channel, itemData) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, NewsItemBean news) {
                ServiceBean service = news.getServiceBean();
                // A news item without a service gets an empty cell. The logo and name are still
                // cleared because cells are reused.
                if (service == null) {
                    ((ImageView) holder.getView(R.id.iv_channel_logo)).setImageDrawable(null);
                    holder.setText(R.id.tv_channel_name, "");
                    return;
                }
                ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
                // The icon value is first looked up as a local drawable. Only when that gives
                // nothing is it loaded as an image, with the 1:1 default image passed for both
                // fallback slots.
                Drawable drawable = ResourceUtils.getLocalDrawable(getContext(), service.getIcon());
                if (drawable != null) {
                    ivLogo.setImageDrawable(drawable);
                } else {
                    ImageLoader2.loadImage(1, getContext(), ivLogo, service.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
                }
                holder.setText(R.id.tv_channel_name, service.getServicename());
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
            // The click index maps into itemData, the list the adapter shows. Items without a
            // service ignore the tap.
            ServiceBean service = itemData.get(position1).getServiceBean();
            if (service != null) {
                NavigationHelper.openServiceItem(helper.getContext(), service);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
