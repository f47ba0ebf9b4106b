/*
 * Binds one home carousel page. It loads the carousel image, shows the play button only for video
 * items, and rounds the surrounding container according to the application-wide round-image
 * setting. Carousel3Adapter calls onBindItem for each page. The two-argument constructor can swap
 * the layout, as long as the new layout keeps the same view ids.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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

public class JXXWHome1CarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public JXXWHome1CarouselCreator(List<T> list) {
        this(R.layout.layout_carousel_jxxw_home_1, list);
    }

    public JXXWHome1CarouselCreator(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, T data) {
        RCImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlayBtn =holder.itemView.findViewById(R.id.iv_video_play_btn);
        ivPlayBtn.setVisibility(data.isVideoNews() ? View.VISIBLE : View.GONE);
        boolean roundImg = BaseApplication.instance().isRoundImg();
        Context context = holder.itemView.getContext();
        ImageLoader2.loadImage(0, context, imageView, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // The image's own radius is forced to 0, so the only corner radius set here is the
        // container's.
        imageView.setRadius(0);
        final RCRelativeLayout videoPlayerContainer = holder.itemView.findViewById(R.id.video_player_container);
        // 4 when round images are on, otherwise 0. The value goes through SizeUtils.dp2px before reaching
        // the container.
        final float itemViewCornerRadius = roundImg ? 4 : 0;
        videoPlayerContainer.setRadius(SizeUtils.dp2px(itemViewCornerRadius));
    }
}
