/*
 * Shows each reporter picture on the original-content page with Glide. The original URL is
 * preferred; the thumbnail is used only when the original is null or empty. The 16:9 default
 * drawable fills the view while loading and on error.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

/**
 * 直播间 记者原创页面Adapter
 */
public class LiveReportOriginalAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    public LiveReportOriginalAdapter() {
        super(R.layout.item_live_report_original);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        ImageView stateImageView = helper.getView(R.id.iv_image);
        // Glide is bound to the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getOriginal()) ? item.getThumbnail() : item.getOriginal())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(stateImageView);
    }
}
