/*
 * Binds CarouselData items into pages that show the item's image in front and a blurred strip cut
 * from the bottom of the same picture behind it. convert sets the title and its right padding and
 * loads the main image through ImageLoader2. It then loads the same URL again as a Bitmap through
 * Glide, and when that bitmap arrives, blurBottomBackground crops and blurs it into iv_bg. The
 * pending Glide target is stored as a tag on the item view so the next bind of that holder can
 * cancel it first.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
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

public class BHHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public BHHomeCarouselCreator(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BHHomeCarouselCreator(List<T> data) {
        this(R.layout.layout_carousel_bh_home,data);
    }

    /**
     * Crops the bottom 21.89% of the bitmap at full width and blurs it into the given view. For a
     * 1000-pixel-tall bitmap, height is (int) 218.9 = 218 and the crop starts at y = 782. A bitmap
     * under 5 pixels tall gives height 0, which Bitmap.createBitmap rejects with
     * IllegalArgumentException.
     */
    public void blurBottomBackground(Context context, String imageUrl, Bitmap bitmap, ImageView backgroundImageView) {
        int width = bitmap.getWidth();
        int height = (int) (0.2189 * bitmap.getHeight());
        Bitmap subBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, width, height);
        Glide.with(context)
                .load(subBitmap)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(imageUrl, 0.25F)))
                .into(backgroundImageView);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, T item) {
        RCImageView rivImage = holder.itemView.findViewById(R.id.ivImg);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        tvTitle.setText(item.getCarouselTitle());
        // Right padding grows with getDataCount(): five items give five times SizeUtils.dp2px(8f). Left,
        // top and bottom padding keep their current values.
        tvTitle.setPadding(tvTitle.getPaddingLeft(),
                tvTitle.getPaddingTop(),
                SizeUtils.dp2px(8f) * getRealCount(),
                tvTitle.getPaddingBottom());
        String imgPath = item.getCarouselImg();
        ImageLoader2.loadImage(0, holder.itemView.getContext(), rivImage, imgPath,
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // Clearing the target left by an earlier bind of this holder stops a slow background load
        // for the old item from landing in iv_bg after the holder shows a new one.
        Object previousTarget = holder.itemView.getTag(R.id.iv_bg);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(holder.itemView.getContext()).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Bitmap> bgTarget = Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(imgPath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // iv_bg is looked up when the bitmap arrives, not when the request starts,
                        // and the whole bitmap is passed on for cropping.
                        blurBottomBackground(holder.itemView.getContext(), imgPath, resource, holder.itemView.findViewById(R.id.iv_bg));
                    }

                    // This is left empty because iv_bg is filled by the separate Glide request
                    // started in blurBottomBackground, not through this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // The target is stored under the iv_bg id as its key, so the instanceof check above finds
        // it on the next bind.
        holder.itemView.setTag(R.id.iv_bg, bgTarget);

    }


}
