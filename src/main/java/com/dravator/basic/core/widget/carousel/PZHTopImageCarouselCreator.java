/*
 * Binds a top-image carousel page: an optional title, the image loaded through ImageLoader2 with a
 * first argument of 1, and a play button for video items. A partial rebind with Integer payloads
 * changes only the play button, so it can be shown or hidden without reloading the image.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class PZHTopImageCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public PZHTopImageCarouselCreator(List<T> list) {
        super(R.layout.layout_carousel_top_img_pzh, list);
    }


    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        final String carouselTitle = data.getCarouselTitle();
        if(TextUtils.isEmpty(carouselTitle)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(carouselTitle);
            // A non-empty title stays hidden when the item asks not to show it; an empty title is
            // hidden whatever the flag says.
            tvTitle.setVisibility(data.isNotShowCarouseTitle() ? View.GONE :View.VISIBLE);
        }
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        Context context = holder.itemView.getContext();
        ImageLoader2.loadImage(1, context, imageView, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ImageView ivPlayBtn =holder.itemView.findViewById(R.id.iv_play);
        ivPlayBtn.setVisibility(data.isVideoNews() ? View.VISIBLE : View.GONE);
    }

    /**
     * Payload 0 shows the play button and 1 hides it. Other integers and non-Integer payloads do
     * nothing, and items that are not video news ignore every payload.
     */
    @Override
    public void onBindItemWithPayloads(@NonNull CarouselViewHolder holder, T data, @NonNull List<Object> payloads) {
        super.onBindItemWithPayloads(holder, data, payloads);
        if (!data.isVideoNews()) {
            return;
        }
        for (Object obj : payloads) {
            if (obj instanceof Integer) {
                ImageView ivPlay =holder.itemView.findViewById(R.id.iv_play);
                int what = (int) obj;
                if (what == 0) {
                    ivPlay.setVisibility(View.VISIBLE);
                } else if (what == 1) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }
}
