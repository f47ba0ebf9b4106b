/*
 * Binds a carousel page with a title, a play button for video items, the main image, and a
 * blurred, mirrored copy of that image behind it. The image is loaded through Glide directly so
 * that a RequestListener sees the decoded drawable. On success it blurs the bitmap into the
 * background view; on failure it uses the default drawable. Partial rebinds with Integer payloads
 * toggle only the play button, so the button can be shown or hidden without reloading the image.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class JiYunHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public JiYunHomeCarouselCreator(List<T> list) {
        super(R.layout.layout_carousel_jiyun, list);
    }

    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, T data) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        final String carouselTitle = data.getCarouselTitle();
        if(TextUtils.isEmpty(carouselTitle)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(carouselTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlay =holder.itemView.findViewById(R.id.iv_play);
        ivPlay.setVisibility(data.isVideoNews() ? View.VISIBLE : View.GONE);
        Context context = holder.itemView.getContext();
        String url = data.getCarouselImg();
        int resId = R.drawable.vc_default_image_16_9;
        // Blurred, vertically mirrored copy of the image used as background.
        final ImageView blurBg = holder.itemView.findViewById(R.id.iv_blur_bg);
        // A recycled view already has the flip, so the check skips a needless setter call.
        if (blurBg.getScaleY() != -1) {
            blurBg.setScaleY(-1);
        }
        // Honors the app's cache-only preference. When that preference is on, an image that is not
        // already cached fails, and onLoadFailed sets the default drawable as the background.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoader2.isLoadFromCacheOnly(context)))
                .placeholder(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        blurBg.setBackgroundResource(resId);
                        return false;
                    }

                    // Only BitmapDrawable results are blurred; any other drawable type leaves
                    // whatever background the recycled view had. Both callbacks return false, so
                    // Glide still puts the image or placeholder into imageView.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof BitmapDrawable) {
                            Bitmap newBitmap;
                            try {
                                BitmapDrawable drawable = (BitmapDrawable) resource;
                                // fastBlur receives the configured scale and a radius of 25. Any
                                // exception while blurring or decorating falls back to the default
                                // drawable instead of propagating out of the listener.
                                newBitmap = ImageUtils.fastBlur(drawable.getBitmap(), AppConfigUtils.getBlurScale(), 25);
                                blurBg.setBackground(ImageLoader2.decorateDrawable(context, new BitmapDrawable(newBitmap), 0, 23f, 0, 1f));
                            } catch (Exception e) {
                                blurBg.setBackgroundResource(resId);
                            }
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Payload 0 shows the play button and 1 hides it. Other integers and non-Integer payloads are
     * ignored. Non-video items ignore all payloads, so their button keeps the visibility
     * onBindItem gave it.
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
