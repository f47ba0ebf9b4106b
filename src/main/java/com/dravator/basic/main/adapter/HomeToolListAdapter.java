/*
 * Renders a home toolbar entry as the channel's name with its thumbnail logo beneath or beside it.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader;

public class HomeToolListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public HomeToolListAdapter() {
        super(R.layout.list_item_home_toolbar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The thumbnail loads asynchronously into ic_logo, with the default square image shown
        // until it arrives.
        ImageLoader.with(getContext())
                .load(item.getThumb())
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(helper.getView(R.id.ic_logo));

    }
}
