/*
 * Shows channel entries in the same item_me layout as MeItemAdapter. Each icon is loaded by URL,
 * with the 1:1 default image as both placeholder and error image, and the channel name is set as
 * the label. Icon size and the red dot are left as the layout defines them.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.R;

public class MeItemChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public MeItemChannelAdapter() {
        super(R.layout.item_me);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.iv_me);
        ImageLoadUtils.loadImage(
                0, imageView.getContext(),imageView, item.getIcon(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getName());
    }


}
