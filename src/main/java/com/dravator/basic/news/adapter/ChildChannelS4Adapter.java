/*
 * Shows each ChannelBean as a row whose image view loads the bean's thumbnail through ImageLoader2
 * and whose iv_name view shows the channel name.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

public class ChildChannelS4Adapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChildChannelS4Adapter() {
        super(R.layout.item_child_channel_s4);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader2.loadImage(3,  getContext(), iv_img, item.getThumb());

        helper.setText(R.id.iv_name,item.getName());
    }

}
