/*
 * Binds photo carousel cards. Each image is stretched to fill its view and given rounded corners
 * and an aspect ratio picked from a fixed table by ratioIndex. The card's cover image is then
 * loaded, with the same default drawable used as both placeholder and error image.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class MultiChannelPhotoAdapter extends Carousel3Adapter<PhotoCarouselCardBean> {

    /**
     * ratioIndex indexes this table directly, so it must be between 0 and 7; any other value
     * throws when an item binds.
     */
    public static final String[] RATIOS = new String[]{
            "", "1:1", "2:1", "3:1", "3:2", "4:1", "5:1", "16:9"
    };

    public int ratioIndex;

    public MultiChannelPhotoAdapter(List<PhotoCarouselCardBean> data, int ratioIndex) {
        super(R.layout.news_item_photo_carousel, data);
        this.ratioIndex = ratioIndex;
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, PhotoCarouselCardBean item) {
        RCImageView imageView = holder.itemView.findViewById(R.id.iv_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The corner radius is 8dp when TenantUtils.isTenantLowerG() is true and 4dp otherwise,
        // converted to pixels.
        imageView.setRadius(SizeUtils.dp2px(TenantUtils.isTenantLowerG() ? 8.0F : 4.0F));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.dimensionRatio = RATIOS[ratioIndex];
        imageView.setLayoutParams(layoutParams);
        ImageLoader2.loadImage(0, holder.itemView.getContext(), imageView, item.getCoverImg_s(),
                R.drawable.vc_default_image_empty, R.drawable.vc_default_image_empty);
    }

    /**
     * Changing the index affects only items bound afterwards, because nothing here triggers a
     * rebind.
     */
    public void setRatioIndex(int ratioIndex) {
        this.ratioIndex = ratioIndex;
    }
}
