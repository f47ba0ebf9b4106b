/*
 * Binds one carousel page by loading a single image, with the 16:9 default drawable as placeholder
 * and error image. The URL is normally the item's carousel image, but for the J1 tenant it comes
 * from the item's article cover instead.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class JXXWHome2CarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public JXXWHome2CarouselCreator(List<T> list) {
        this(R.layout.layout_carousel_jxxw_home_2, list);
    }

    public JXXWHome2CarouselCreator(int layoutId, List<T> list) {
        super(layoutId, list);
    }

    @Override
    public void onBindItem(@NonNull CarouselViewHolder holder, T data) {
        RCImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        String imgUrl = data.getCarouselImg();
        // This branch casts the item to NewsItemBean, so for this tenant every list item has to be
        // one.
        if (TenantUtils.isTenantJ1()) {
            imgUrl = ((NewsItemBean) data).getArticleBean().getCoverImg();
        }
        Context context = holder.itemView.getContext();
        ImageLoader2.loadImage(0, context, imageView, imgUrl, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
