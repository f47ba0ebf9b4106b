package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader2;

/**
 * Recommended substations, each with the channel thumb as icon and the channel name as title.
 */
public class SubstationRecAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public SubstationRecAdapter() {
        super(R.layout.list_item_recommend_substation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper__, ChannelBean item) {
        ImageView iv_img = helper__.getView(R.id.ivItemIcon);
        // The 1:1 default image is the placeholder; no error image is set.
        ImageLoader2.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(iv_img);
        helper__.setText(R.id.tvItemTitle, item.getName());
    }
}
