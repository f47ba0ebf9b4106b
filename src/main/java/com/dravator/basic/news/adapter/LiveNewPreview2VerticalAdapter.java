/*
 * Binds live news previews into vertical cards with a title, a relative start time, a cover and a
 * backdrop. Both images come from one ImageLoader2 builder, first set up with the cover URL and
 * 16:9 fallbacks.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;


import com.dravator.basic.common.utils.ImageLoader2;

import app.filepicker.DateUtils2;

public class LiveNewPreview2VerticalAdapter extends BaseQuickAdapter<LiveNewBean, XYBaseViewHolder> {

    public LiveNewPreview2VerticalAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_new_preview_recycle_vertical, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, LiveNewBean item) {
        RCImageView imageView = holder.getView(R.id.iv_pic);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, DateUtils2.formatRelativeDateTime(item.getStartTime()));
        RCImageView ivBackground = holder.getView(R.id.iv_background);
        final ImageLoader2.Builder builder = ImageLoader2.with(holder.itemView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(imageView);
        // This has to run after the first into because it changes the shared builder. Placeholder
        // and error become 0, and the cover is shrunk to 3 by 3 pixels for the backdrop.
        builder.placeholder(0).error(0).resize(3, 3).into(ivBackground);
    }

}
