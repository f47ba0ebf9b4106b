/*
 * Binds home carousel pages: the title as both the text and the page's content description, the
 * image, a play button for video items, and a corner radius. The application's round-image flag
 * sets that radius, 4dp or 0, on both the image and the video container.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

public class ShsjHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public ShsjHomeCarouselCreator(List<T> list) {
        this(R.layout.layout_carousel_shsj_home, list);
    }

    public ShsjHomeCarouselCreator(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T data) {
        // Gives accessibility services the same title that the text view shows.
        holder.itemView.setContentDescription(data.getCarouselTitle());

        final TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(data.getCarouselTitle());

        final RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        final ImageView ivPlay = holder.itemView.findViewById(R.id.iv_video_play_btn);
        // The play button is visible only for video items and is set on every bind, so recycled
        // holders stay consistent.
        ivPlay.setVisibility(data.isVideoNews() ? View.VISIBLE : View.GONE);

        final boolean roundMode = BaseApplication.instance().isRoundImg();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // dp2px(0) is 0, so outside round mode both views get square corners; in round mode both
        // get 4dp.
        ivImg.setRadius(SizeUtils.dp2px(roundMode ? 4 : 0));
        final RCRelativeLayout videoContainer = holder.itemView.findViewById(R.id.video_player_container);
        videoContainer.setRadius(SizeUtils.dp2px(roundMode ? 4 : 0));
    }
}
