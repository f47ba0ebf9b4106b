/*
 * Binds live news items into item_live_playback rows through XYBaseViewHolder. It sets the plain
 * title and loads the cover into iv_pic with the lessee id and a 16:9 default drawable. No list is
 * passed, so data is set after construction.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LiveNewOnPlaybackItemAdapter extends BaseQuickAdapter<LiveNewBean, XYBaseViewHolder> {

    public LiveNewOnPlaybackItemAdapter() {
        super(R.layout.item_live_playback);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, LiveNewBean item) {
        // The title is set as plain text, unlike the HTML parsing in the list adapters.
        holder.setText(R.id.tv_title, item.getTitle());

        RCImageView imageView = holder.getView(R.id.iv_pic);
        ImageLoadUtils.load(holder.itemView.getContext(), imageView, AppConfigUtils.getLesseeId(), item.getCoverImg(), R.drawable.vc_default_image_16_9);

    }
}
