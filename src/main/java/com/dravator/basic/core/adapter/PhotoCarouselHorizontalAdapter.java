/*
 * Binds carousel cards that each show one cover image, sized through ImageRatioHelper from a ratio
 * and a horizontal padding. The padding is worked out once in the constructor from two dimension
 * resources. The ratio is picked from RATIOS by ratioIndex at each bind, so setRatioIndex affects
 * only cards bound after it. Loading combines the app base URL with the card's small cover image
 * and uses an empty-image drawable.
 */
package com.dravator.basic.core.adapter;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import nav.ImageRatioHelper;

public class PhotoCarouselHorizontalAdapter extends Carousel3Adapter<PhotoCarouselCardBean> {

    /**
     * Indices 0 and 1 both give 1:1, and ratioIndex must stay between 0 and 7 or bindItem throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] RATIOS = new String[]{"1:1", "1:1", "2:1", "3:1", "3:2", "4:1", "5:1", "16:9"};

    public int ratioIndex;

    /**
     * Fixed after construction, so every card in this adapter uses the same value.
     */
    public final int horizontalPadding;

    public PhotoCarouselHorizontalAdapter(List<PhotoCarouselCardBean> datas, int ratioIndex) {
        super(R.layout.news_item_photo_carousel2, datas);
        this.ratioIndex = ratioIndex;
        Resources resources = AppContextHolder.getContext().getResources();
        // This is twice the item margin plus twice the card divider, each passed through SizeUtils.px2dp,
        // plus 24. If those give 16 and 8, the total is 32 + 16 + 24 = 72.
        horizontalPadding = SizeUtils.px2dp(resources.getDimensionPixelSize(R.dimen.list_item_margin)) * 2 +
                SizeUtils.px2dp(resources.getDimensionPixelSize(R.dimen.list_item_style_card_divider)) * 2 + 24;
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder carouselViewHolder, PhotoCarouselCardBean item) {
        RCImageView rcImageView = carouselViewHolder.itemView.findViewById(R.id.iv_image);
        String ratio = RATIOS[ratioIndex];
        // Example: ratioIndex 0 or 1 gives 1:1 and settings 3, while ratioIndex 7 gives 16:9 and
        // settings 2.
        int settings = TextUtils.equals(ratio, "1:1") ? 3 : 2;
        ImageRatioHelper.getInstance().loadRatio(rcImageView.getContext(), rcImageView, settings, ratio, horizontalPadding);
        ImageLoader2.loadImage(carouselViewHolder.itemView.getContext(), rcImageView, AppConfigUtils.getBaseUrl(),
                item.getCoverImg_s(), R.drawable.vc_default_image_empty);
    }

    public void setRatioIndex(int ratioIndex) {
        this.ratioIndex = ratioIndex;
    }
}
