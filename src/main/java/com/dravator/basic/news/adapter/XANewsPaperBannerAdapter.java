/*
 * Binds one LastPeriodBean per carousel page: its image, its period time in fake-bold text, a line
 * with edition and article counts, and a white gradient strip. A null model returns before any
 * view is touched, leaving the recycled page's views as they were.
 */
package com.dravator.basic.news.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class XANewsPaperBannerAdapter extends Carousel3Adapter<LastPeriodBean> {
    public XANewsPaperBannerAdapter(List<LastPeriodBean> list) {
        super(R.layout.item_xa_new_paper_banner, list);
    }

    @Override
    public void onBindView(@NonNull CarouselViewHolder carouselViewHolder, LastPeriodBean model) {
        if (model == null) {
            return;
        }
        RCImageView iv_img = carouselViewHolder.itemView.findViewById(R.id.iv_img);
        // The 16:9 default drawable is passed for both fallback slots.
        ImageLoader2.loadImageWithPlaceholder(0,
                carouselViewHolder.itemView.getContext(), iv_img, model.getPeriodImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView tv_time = carouselViewHolder.itemView.findViewById(R.id.tv_time);
        tv_time.getPaint().setFakeBoldText(true);
        TextView tv_content = carouselViewHolder.itemView.findViewById(R.id.tv_content);
        tv_time.setText(model.getPeriodTime());
        // Edition count fills the first %d and article count the second; both must be integer
        // types or String.format throws.
        tv_content.setText(String.format("共%d个版面｜%d条稿件", model.getEditionCount(), model.getArticleCount()));
        View line = carouselViewHolder.itemView.findViewById(R.id.line_bg);
        // ARGB stops run from fully transparent white (alpha 0x00) through 0x73 and 0xA3 to opaque
        // white, drawn top to bottom.
        int[] colors = {0x00FFFFFF, 0x73FFFFFF, 0xA3FFFFFF, 0xFFFFFFFF};
        line.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
    }
}
