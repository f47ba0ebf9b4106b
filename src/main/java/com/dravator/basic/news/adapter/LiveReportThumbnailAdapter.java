/*
 * Shows reporter pictures as thumbnails, and the selected one gets a 2 dp stroke. A full bind
 * loads the thumbnail, or the original when the thumbnail is empty, and then draws the stroke. A
 * payload bind carrying the Integer 666 only redraws the stroke. This lets a selection change
 * refresh the border without reloading the image.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * 直播间 记者原创页面Adapter
 */
public class LiveReportThumbnailAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    public LiveReportThumbnailAdapter() {
        super(R.layout.item_live_report_thumbnail);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView rcImageView = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(rcImageView);
        updateSelectStroke(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveReportPictureBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        // Payloads that are not Integers, or are other Integer values, are ignored; several 666
        // payloads just redraw the stroke more than once.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int payloadInt = (int) payload;
                // 666：局部刷新选中状态
                if (payloadInt == 666) {
                    updateSelectStroke(holder, item);
                }
            }
        }
    }

    public final void updateSelectStroke(BaseViewHolder helper, LiveReportPictureBean item) {
        RCImageView rcImageView = helper.getView(R.id.iv_image);
        // A zero width removes the stroke, so a recycled view that was selected loses its
        // highlight once its item is not selected.
        rcImageView.setStrokeWidth(item.isSelected() ? SizeUtils.dp2px(2) : 0);
    }
}
