/*
 * Carousel adapter that fills each item view from a CarouselData. The title goes into a TextView
 * that is hidden when the title is empty. The image URL is loaded into an ImageView, with the same
 * default drawable passed for both fallback arguments. The layout is fixed in the constructor and
 * handed to Carousel3Adapter.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

import app.filepicker.FontManager;

public class TopImageBottomTitleCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public TopImageBottomTitleCarouselCreator(List<T> mData) {
        super(R.layout.layout_carousel_top_img_bottom_title, mData);
    }

    @Override
    public void bindData(@NonNull CarouselViewHolder holder, T t) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        // The title background is cleared only when the theme's list style equals 2; otherwise the
        // layout's own background stays.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            tvTitle.setBackgroundColor(Color.TRANSPARENT);
        }
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        String carouselTitle = t.getCarouselTitle();
        // A null or empty title hides the view with GONE so it takes no space. The else branch
        // sets VISIBLE explicitly, so a view bound again after an empty title shows its text.
        if (TextUtils.isEmpty(carouselTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            // The monospace typeface is applied only when the custom-font switch is on and a title
            // exists.
            if (AppConfigUtils.isCustomFontEnabled()) {
                tvTitle.setTypeface(FontManager.getInstance().createMonospace());
            }
            tvTitle.setText(carouselTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadImage(1, holder.itemView.getContext(), ivImg, t.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
