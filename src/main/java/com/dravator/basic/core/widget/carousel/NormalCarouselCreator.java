/*
 * Binds the standard carousel page: the image with a 16:9 default, an optional title, and a bottom
 * bar. The bottom bar's visibility depends on both the constructor flag and the item. The
 * one-argument constructor shows the bottom bar.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

import app.filepicker.FontManager;

public class NormalCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {


    /**
     * Fixed for all pages of this adapter. False hides the bottom bar even for items whose title
     * would otherwise be shown.
     */
    public final boolean showBottom;

    public NormalCarouselCreator(List<T> list) {
        this(list, true);
    }

    public NormalCarouselCreator(List<T> list, boolean showBottom) {
        super(R.layout.layout_carousel_normal, list);
        this.showBottom = showBottom;
    }

    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        final FrameLayout flBottom = holder.itemView.findViewById(R.id.flBottom);
        // VISIBLE only when showBottom is true and the item does not ask to hide its title. For
        // example, showBottom true with the hide flag set gives GONE.
        flBottom.setVisibility(showBottom && !data.isNotShowCarouseTitle() ? View.VISIBLE : View.GONE);
        final String carouselTitle = data.getCarouselTitle();
        if(TextUtils.isEmpty(carouselTitle)){
            tvTitle.setVisibility(View.GONE);
        }else {
            // The typeface is only set when custom fonts are on. With the setting off, a recycled
            // view keeps whatever typeface it already had.
            if (AppConfigUtils.isCustomFontEnabled()) {
                final Typeface typeface = FontManager.getInstance(). createMonospace();
                tvTitle.setTypeface(typeface);
            }
            tvTitle.setText(carouselTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        Context context = holder.itemView.getContext();
        ImageLoader2.loadImage(0, context, imageView, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
