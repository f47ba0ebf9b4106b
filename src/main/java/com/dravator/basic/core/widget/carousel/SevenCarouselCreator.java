/*
 * Binds carousel pages with a title and an image. The title uses a custom typeface when the app
 * config enables one, and the application's round-image flag adds 4dp rounded corners. That same
 * flag chooses both the loader type and the container radius, so the image and its container
 * always change together.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

import app.filepicker.FontManager;

public class SevenCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SevenCarouselCreator(List<T> list) {
        super(R.layout.layout_carousel_seven, list);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T data) {
        RCRelativeLayout rlContainer = holder.itemView.findViewById(R.id.video_player_container);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        String title = data.getCarouselTitle();
        // A null or empty title hides the text view. Otherwise it is shown with the text set.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            if (AppConfigUtils.isCustomFontEnabled()) {
                // The typeface is only set when the custom font is enabled; no branch here sets it
                // back.
                tvTitle.setTypeface(FontManager.getInstance().createMonospace());
            }
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        boolean roundMode = BaseApplication.instance().isRoundImg();
        // Round mode gives loader type 2, otherwise type 0.
        int type = roundMode ? 2 : 0;
        ImageLoader2.loadImage(type, holder.itemView.getContext(), ivImg, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // Both branches set the radius, so a recycled container never keeps the other mode's
        // corners.
        if (roundMode) {
            rlContainer.setRadius(SizeUtils.dp2px(4));
        } else {
            rlContainer.setRadius(0);
        }

    }
}
