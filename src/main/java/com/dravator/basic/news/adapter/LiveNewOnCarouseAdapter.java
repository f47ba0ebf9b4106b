/*
 * A carousel adapter for live news items that shows a cover and a title on each page. convert
 * loads the cover through ImageLoadUtils, passing the lessee id from app config, the URL and a
 * 16:9 default drawable, then sets the title.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveNewOnCarouseAdapter extends Carousel3Adapter<LiveNewBean> {

    public LiveNewOnCarouseAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, LiveNewBean item) {
        RCImageView imageView = holder.itemView.findViewById(R.id.iv_img);
        // The lessee id is read from app config on every bind.
        ImageLoadUtils.load(holder.itemView.getContext(), imageView, AppConfigUtils.getLesseeId(), item.getCoverImg(), R.drawable.vc_default_image_16_9);

        TextView tvTitle = holder.itemView.findViewById(R.id.tv_live_title);
        tvTitle.setText(item.getTitle());
    }
}
