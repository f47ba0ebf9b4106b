/*
 * Shows each channel of the policy page's middle navigation as a single image loaded from the
 * channel's background image value, with a 16:9 placeholder.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader;

public class PolicyMidNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public PolicyMidNavAdapter() {
        super(R.layout.item_bh_policy_mid_nav);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_16_9).load(item.getBgImg())
                .into(ivImage);
    }
}
