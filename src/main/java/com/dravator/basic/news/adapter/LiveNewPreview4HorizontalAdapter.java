/*
 * Binds live news previews inside a channel row and sizes each cover from the screen width. The
 * constructor computes itemWidth once. convert applies it unless the adapter holds exactly two
 * items; then the cover fills its cell, matching LiveNewChannelAdapter's two-column grid. Each
 * card also gets a title and an absolute start time.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

public class LiveNewPreview4HorizontalAdapter extends BaseQuickAdapter<LiveNewBean, XYBaseViewHolder> {
    /**
     * Cover width in pixels for the horizontal layout, fixed at construction.
     */
    public int itemWidth;

    public LiveNewPreview4HorizontalAdapter(Context context, List<LiveNewBean> data) {
        super(R.layout.item_live_new_preview4_recycle_horizontal, data);
        // Screen width minus 12dp and two 8dp gaps, divided by 2.2 so about 2.2 cards span the
        // row. Example: a 1080px screen at density 3 gives (1080 - 36 - 48) / 2.2 = 452.7,
        // truncated to 452.
        itemWidth = (int) ((DensityUtils.getScreenWidth(context) - SizeUtils.dp2px(12.0F) - SizeUtils.dp2px(8.0F) * 2) / 2.2f);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, LiveNewBean item) {
        RCImageView imageView = holder.getView(R.id.iv_pic);
        int itemCount = getItemCount();
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The count is read on each bind. Two items means the grid layout, where each cover takes
        // its whole cell.
        if (itemCount != 2) {
            layoutParams.width = itemWidth;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        imageView.setLayoutParams(layoutParams);
        ImageLoader2.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(imageView);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        TextView tvTime = holder.getView(R.id.tv_time);
        // The start time is shown as an absolute date and minute, not a relative time.
        tvTime.setText(DateUtils2.formatDate(item.getStartTime(), "yyyy-MM-dd HH:mm"));
    }

}
