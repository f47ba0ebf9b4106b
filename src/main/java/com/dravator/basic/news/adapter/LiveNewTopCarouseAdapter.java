/*
 * A carousel adapter that shows each news item's carousel image. When the item supplies a ratio,
 * it first reshapes the image view to that ratio. The image then loads through ImageLoadUtils with
 * the lessee id and a 3:1 default drawable.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class LiveNewTopCarouseAdapter extends Carousel3Adapter<NewsItemBean> {

    public LiveNewTopCarouseAdapter(List<NewsItemBean> data) {
        super(R.layout.layout_live_top_carousel_img, data);
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        RCImageView imageView = holder.itemView.findViewById(R.id.iv_img);

        String carouselPicRatio = item.getCarouselPicRatio();
        // An empty or null ratio leaves the layout params unchanged, including any ratio set by an
        // earlier bind of this view.
        if (!TextUtils.isEmpty(carouselPicRatio)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // The "H," prefix tells ConstraintLayout to derive height from width, so a ratio of
            // 16:9 becomes H,16:9. The cast requires a ConstraintLayout parent.
            layoutParams.dimensionRatio = "H," + carouselPicRatio;
            imageView.setLayoutParams(layoutParams);
        }
        ImageLoadUtils.load(imageView.getContext(), imageView, AppConfigUtils.getLesseeId(), item.getCarouselImg(), R.drawable.vc_default_image_3_1);
    }
}
