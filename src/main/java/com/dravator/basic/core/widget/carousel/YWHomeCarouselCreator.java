/*
 * Carousel adapter that loads each item's image into the main RCImageView. Unless the item hides
 * its title, it also shows the title and fills a background view behind it. To fill that view,
 * Glide loads the same URL a second time as a Bitmap, and loadBottomBlurImage crops and blurs that
 * bitmap.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.BlurTransformation;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class YWHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public YWHomeCarouselCreator(List<T> mData) {
        this(R.layout.layout_carousel_yw_home, mData);
    }

    /**
     * Lets a caller supply another layout, which must contain ivImg, iv_bg and tv_title, since
     * bindData looks up all three by id.
     */
    public YWHomeCarouselCreator(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Crops a full-width strip from the bottom of the bitmap and loads it, blurred, into
     * imageView. Example: a 1080×600 bitmap gives height (int)131.34 = 131, so the crop starts at
     * y=469. A bitmap under 5 pixels tall gives height 0, which createBitmap rejects.
     */
    public void loadBottomBlurImage(Context context, String url, Bitmap bitmap, ImageView imageView) {
        int width = bitmap.getWidth();
        int height = (int) (0.2189 * bitmap.getHeight());
        Bitmap bubbledBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, width, height);
        RequestOptions options = RequestOptions.bitmapTransform(
                new BlurTransformation(url, 0.25f));
        Glide.with(context)
                .load(bubbledBitmap)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void bindData(@NonNull CarouselViewHolder holder, T t) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        RCImageView iv_bg = holder.itemView.findViewById(R.id.iv_bg);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        String carouselImg = t.getCarouselImg();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), ivImg, carouselImg, R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
        // The background and title are toggled together, and each branch sets both states
        // explicitly.
        if (t.isNotShowCarouseTitle()) {
            iv_bg.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            iv_bg.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText(t.getCarouselTitle());
            // Only the right padding is replaced, and it is the real item count times 8dp; for
            // example, 3 items give 24dp.
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop(), getRealCount() * SizeUtils.dp2px(8.0F), title.getPaddingBottom());
            // 底部背景
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(carouselImg)
                    .into(new CustomTarget<Bitmap>() {
                        // Runs once the bitmap is decoded and starts a second Glide request that
                        // puts the blurred bottom strip into iv_bg.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            loadBottomBlurImage(holder.itemView.getContext(), carouselImg, resource, iv_bg);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

}
