/*
 * Binds each channel in a grid row to its thumbnail, falling back to the default square image as
 * both placeholder and error image.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

public class GuideChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public GuideChannelAdapter() {
        super(R.layout.item_guide_channel);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        // The first argument is passed through as 0 and the thumbnail URL comes from the channel.
        ImageLoader2.loadWithPlaceholder(0, helper.getContext(), helper.getImageView(R.id.iv_img), item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
