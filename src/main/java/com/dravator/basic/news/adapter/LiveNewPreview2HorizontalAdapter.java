/*
 * Binds live news previews into horizontal cards with a cover, a backdrop and a title. The
 * backdrop is a heavily downscaled copy of the same cover. One ImageLoader2 builder drives both
 * image loads, in a fixed order.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;


import com.dravator.basic.common.utils.ImageLoader2;

import apputils.ImageViewHelper;

public class LiveNewPreview2HorizontalAdapter extends BaseQuickAdapter<LiveNewBean, XYBaseViewHolder> {

    public LiveNewPreview2HorizontalAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_new_preview_recycle_horizontal, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, LiveNewBean item) {
        RCImageView imageView = holder.getView(R.id.iv_pic);

        RCImageView ivBackground = holder.getView(R.id.iv_background);
        // The background view is passed to ImageViewHelper.loadWithRatio with a 16:9 ratio string
        // before any image loads into it.
        ImageViewHelper.getInstance().loadWithRatio(getContext(), ivBackground, 2, "16:9", 55);
        final ImageLoader2.Builder builder = ImageLoader2.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(imageView);
        // This runs after the first into because it changes the shared builder. Only the
        // placeholder is cleared here, so the 16:9 error drawable still shows on the backdrop if
        // loading fails.
        builder.placeholder(0).resize(3, 3).into(ivBackground);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
    }

}
