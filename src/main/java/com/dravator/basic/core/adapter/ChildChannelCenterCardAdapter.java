/*
 * Binds each ChannelBean in a child-channel card grid: the logo is set either from a named
 * resource equal to the channel id or from the thumbnail URL, and the channel name is set beneath
 * it. Every row shares one layout and one view type, so the base adapter never has to choose
 * between holders.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ThemeIconUtils;

import java.util.List;

/**
 * 功能描述：子频道的CardAdapter
 */
public class ChildChannelCenterCardAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelCenterCardAdapter(Context mContext, List<ChannelBean> data) {
        super(mContext, data);
    }

    @Override
    public int getItemLayoutId(int mNewsType) {
        return R.layout.item_child_channel_center_card;
    }

    @Override
    public int getItemType(int position) {
        // Every row reports view type 0, which matches the single layout above.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean node) {
        // A null item is skipped, so the row keeps whatever a previous bind left in it.
        if (node != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            // An id with the "icon_" prefix names a bundled image instead of a remote one; getId()
            // must be non-null here because startsWith is called on it directly.
            if (node.getId().startsWith("icon_")) {
                ThemeIconUtils.setImageResourceByName(imageView, node.getId());
            } else {
                ImageLoader2.load(1, holder.getContext(), imageView, node.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.setText(R.id.tv_channel_name, node.getName());
        }
    }
}
