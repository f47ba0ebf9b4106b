/*
 * Binds carousel pages with a title, an image and a play icon for video items, and toggles that
 * icon later through integer payloads. convert handles full binds. convertPayloads handles partial
 * updates and acts only on video items, so non-video pages keep the hidden icon that convert set.
 */
package com.dravator.basic.core.widget.carousel;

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

public class SJZTopImageCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SJZTopImageCarouselCreator(List<T> list) {
        super(R.layout.layout_carousel_top_img_pzh, list);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = data.getCarouselTitle();
        // A null or empty title hides the text. Otherwise the item's isNotShowCarouseTitle flag
        // can still hide it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(data.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
        }
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader2.loadImage(1, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        final ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        // The icon is set on every full bind, so a recycled holder does not keep another item's
        // icon state.
        ivPlay.setVisibility(data.isVideoNews() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convertPayloads(@NonNull CarouselViewHolder carouselViewHolder, T item, @NonNull List<Object> payloads) {
        super.convertPayloads(carouselViewHolder, item, payloads);
        // Non-video items return early, so no payload can show a play icon on them.
        if (!item.isVideoNews()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                // 0 显示播放按钮，1 隐藏播放按钮
                ImageView ivPlay = carouselViewHolder.itemView.findViewById(R.id.iv_play);
                // Values other than 0 and 1 are ignored. When several payloads arrive, the last
                // matching one decides.
                if ((int) payload == 0) {
                    ivPlay.setVisibility(View.VISIBLE);
                } else if ((int) payload == 1) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }
}
