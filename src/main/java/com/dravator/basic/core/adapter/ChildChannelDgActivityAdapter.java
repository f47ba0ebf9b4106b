/*
 * Shows a channel's picture in a two-column activity grid; no name text is set. The thumb value is
 * first treated as the name of a local drawable, and only when that lookup gives nothing is it
 * loaded as a remote image with a 2:1 placeholder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/**
 * 功能描述：子频道的CardAdapter
 */
public class ChildChannelDgActivityAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelDgActivityAdapter(Context mContext, List<ChannelBean> data) {
        super(mContext, data);
    }

    @Override
    public int getItemLayoutId(int mNewsType) {
        return R.layout.item_child_channel_dg_activityt;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean node) {
        // A null item is skipped, so the recycled row keeps its previous image.
        if (node != null) {
            ImageView imageView = holder.getView(R.id.iv_channel_logo);
            // Local lookup comes first, so a thumb that matches a drawable name never reaches
            // ImageLoader2. For example, a plain URL finds no drawable and falls through to the
            // network load.
            Drawable drawable = ResourceUtils.getDrawableByName(getContext(), node.getThumb());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                ImageLoader2.load(1, holder.getContext(), imageView, node.getThumb(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            }
        }
    }
}
