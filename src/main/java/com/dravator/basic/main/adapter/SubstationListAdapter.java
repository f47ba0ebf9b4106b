package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader2;

/**
 * Substation rows, each showing the channel name and its thumbnail.
 */
public class SubstationListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public SubstationListAdapter() {
        super(R.layout.list_item_substation);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        helper.<TextView>getView(R.id.tv_name).setText(item.getName());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // The 1:1 default drawable shows until the channel thumb has loaded.
        ImageLoader2.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(iv_img);
    }
}
