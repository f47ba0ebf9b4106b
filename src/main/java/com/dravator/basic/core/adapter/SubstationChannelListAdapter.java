/*
 * Lists channels as rows with a title and a thumbnail. The thumb is loaded through ImageLoader2's
 * builder, with the 1:1 default image as placeholder while it loads. The constructor passes no
 * data, so the list must be supplied later through the base adapter.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import com.dravator.basic.common.utils.ImageLoader2;

public class SubstationChannelListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {


    public SubstationChannelListAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        ImageView ivManage = (ImageView) helper.getView(R.id.iv_img);
        tvTitle.setText(item.getName());
        ImageLoader2.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(ivManage);
    }
}
