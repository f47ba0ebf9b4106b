/*
 * Fills the picture grid of a live room, one Glide-loaded image per reporter picture. The
 * thumbnail is preferred, and the original is used only when the thumbnail is null or empty, the
 * reverse of the original-content adapter. The square default drawable shows while loading and on
 * error.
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
 * 直播间 图片页面Adapter
 */
public class LiveRoomGridAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    public LiveRoomGridAdapter() {
        super(R.layout.item_live_room_grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        ImageView stateImageView = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail())
                .error(R.drawable.vc_default_image_1_1)
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(stateImageView);
    }
}
