/*
 * Binds CarouselData items into carousel pages built from layout_carousel_top_img_aq. convert does
 * a full bind of the title, image, play icon and card corner, and convertWithPayloads lets a
 * partial update change only the play icon of video items. Both look up views by id in
 * holder.itemView on every bind, so the layout must contain tvTitle, ivImg, iv_play and container.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class AQTopImageCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public AQTopImageCarouselCreator(List<T> data) {
        super(R.layout.layout_carousel_top_img_aq,data);

    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = item.getCarouselTitle();
        // A null or empty title hides the view so it leaves no gap. The else branch sets VISIBLE
        // again because a reused holder may still carry GONE from an earlier item.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ImageView ivImage = holder.itemView.findViewById(R.id.ivImg);
        ImageLoader2.loadImage(1, holder.itemView.getContext(),ivImage ,item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        //获得播放标志图片
        ImageView ivPlay =  holder.itemView.findViewById(R.id.iv_play);
        // This is set again on every full bind, so a reused holder never keeps the icon state of
        // the item it showed before.
        ivPlay.setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);

        // The setting is read from the application on each bind, so a change shows up the next
        // time a page is bound.
        boolean isRoundImg = BaseApplication.instance().isRoundImg();
        MaterialCardView layoutContainer = holder.itemView.findViewById(R.id.container);
        // The corner radius is SizeUtils.dp2px(8f) when round images are on, else 0.
        layoutContainer.setRadius(isRoundImg?SizeUtils.dp2px(8f) : 0f);
    }

    @Override
    public void convertWithPayloads(@NonNull CarouselViewHolder holder, T item, @NonNull List<Object> payloads) {
        super.convertWithPayloads(holder, item, payloads);
        // Non-video items ignore every payload, so their play icon stays GONE as the full bind
        // left it.
        if (!item.isVideoNews())
            return;
        for (int i = 0, size = payloads.size(); i < size; i++) {
            Object obj = payloads.get(i);
            // Payloads that are not Integer, and integers other than 0 or 1, are skipped. When
            // several apply, the last one in the list decides the icon state.
            if (obj instanceof Integer) {
                ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
                int play = (int) obj;
                // payload 0 shows the play icon, 1 hides it
                if (play == 0) {
                    ivPlay.setVisibility(View.VISIBLE);
                } else if (play == 1) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }

    }

}
