/*
 * Binds channel entries into the centered cell layout with one view type for every row: it loads
 * each thumb through ImageLoader and sets the name.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class ChildChannelCenterAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelCenterAdapter(Context context, List<ChannelBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, ChannelBean channelBean) {
        // A null entry is skipped, and its cell keeps its current content.
        if(channelBean == null){
            return;
        }
        ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
        // The default square image is both the placeholder and the error image.
        ImageLoader.loadImage(1, holder.getContext(), ivLogo, channelBean.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_channel_name, channelBean.getName());
    }
}
