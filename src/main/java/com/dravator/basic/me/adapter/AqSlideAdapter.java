/*
 * Binds ChannelBean entries to item_aq_slide rows through the quick-adapter base. For each row,
 * convert loads the channel icon into iv_image and writes the channel name into tv_title.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.R;

public class AqSlideAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {
    public AqSlideAdapter() {
        super(R.layout.item_aq_slide);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ChannelBean item) {
        ImageView imageView=holder.getView(R.id.iv_image);
        ImageLoader2.loadImage(1,imageView.getContext(),imageView,item.getIcon(),0, R.drawable.vc_default_image_1_1);
        TextView textView=holder.getView(R.id.tv_title);
        textView.setText(item.getName());
    }
}
