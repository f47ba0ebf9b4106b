/*
 * Binds each ChannelBean to a cell of rft_item_radio_channel, loading its picture into iv_cover
 * with Glide and putting its name in tv_title.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.rft.R;

/**
 * 精品栏目的频道格子：频道图标和名称
 */
public class RftWLCBChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public RftWLCBChannelAdapter() {
        super(R.layout.rft_item_radio_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        ImageView icon = helper.getView(R.id.iv_cover);
        // A non-empty logo wins; a null or empty logo falls back to the icon, and the placeholder
        // shows until the image arrives.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getLogo()) ? item.getIcon() : item.getLogo())
                .placeholder(R.drawable.vc_default_image_16_9).into(icon);
        helper.setText(R.id.tv_title, item.getName());
    }
}
