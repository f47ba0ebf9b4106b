/*
 * Binds carousel cards that each show one cover image in a rounded image view. bindItem sets the
 * corner radius by tenant and applies the constraint dimension ratio that ratioIndex picks from
 * RATIOS. It then loads the card's small cover image, passing vc_default_image_empty for both
 * drawable arguments. ratioIndex is shared by all cards and read at each bind, so setRatioIndex
 * changes only cards bound afterwards.
 */
package com.dravator.basic.core.adapter;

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

public class PhotoCarouselAdapter extends Carousel3Adapter<PhotoCarouselCardBean> {

    /**
     * Indexed by ratioIndex, which must be between 0 and 7; any other value makes bindItem throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] RATIOS = new String[]{"", "1:1", "2:1", "3:1", "3:2", "4:1", "5:1", "16:9"};

    public int ratioIndex;

    public PhotoCarouselAdapter(List<PhotoCarouselCardBean> datas, int ratioIndex) {
        super(R.layout.news_item_photo_carousel, datas);
        this.ratioIndex = ratioIndex;
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder carouselViewHolder, PhotoCarouselCardBean item) {
        RCImageView rcImageView = carouselViewHolder.itemView.findViewById(R.id.iv_image);
        // The corner radius is 8f for large-radius tenants and 4f otherwise, passed through
        // SizeUtils.dp2px.
        rcImageView.setRadius(SizeUtils.dp2px(TenantUtils.isLargeRadiusTenant() ? 8f : 4f));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
        // Example: ratioIndex 7 sets the ratio to 16:9, and ratioIndex 4 sets 3:2.
        params.dimensionRatio = RATIOS[ratioIndex];
        rcImageView.setLayoutParams(params);
        ImageLoader2.loadWithPlaceholder(0, carouselViewHolder.itemView.getContext(),
                rcImageView, item.getCoverImg_s(), R.drawable.vc_default_image_empty, R.drawable.vc_default_image_empty);
    }

    public void setRatioIndex(int ratioIndex) {
        this.ratioIndex = ratioIndex;
    }
}
