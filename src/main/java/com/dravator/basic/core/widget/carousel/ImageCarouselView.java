/*
 * Carousel view that builds a new page adapter on each setImageUrls call, binding each news item's
 * cover and title, and forwards page clicks to the listener with the position and item. The same
 * call decides looping and indicator visibility from the list size before setting the pages; pause
 * and resume pass straight to the base auto-scroll.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 新闻图片轮播：每页一条新闻的封面与标题，多于一条（或允许单条循环）时循环播放
 */
public class ImageCarouselView extends CarouselView3 {

    public interface OnItemClickListener {
        void onItemClick(int position, NewsItemBean item);
    }

    /**
     * 轮播所属频道
     */
    public String channelId;

    /**
     * 只有一条时也循环
     */
    public boolean enableSingleItemLoop;

    /**
     * Read only when a click happens, so it may be set before or after setImageUrls.
     */
    private OnItemClickListener onItemClickListener;

    public ImageCarouselView(Context context) {
        super(context);
    }

    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImageUrls(List<NewsItemBean> items) {
        Carousel3Adapter<NewsItemBean> adapter = new Carousel3Adapter<NewsItemBean>(R.layout.item_image_carousel_page, items) {
            @Override
            public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
                ImageView image = holder.itemView.findViewById(R.id.iv_image);
                ImageLoader2.loadImage(1, holder.getContext(), image, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            }
        };
        adapter.setOnItemClickListener((item, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item);
            }
        });
        // Two or more items always loop; one item loops only when enableSingleItemLoop is set; an
        // empty list never loops. E.g. size 1 with the flag false gives false.
        boolean loop = items.size() > 1 || (enableSingleItemLoop && !items.isEmpty());
        setInfinite(loop);
        // Indicators show only for two or more items, even when a single item loops.
        setIndicatorsVisibility(items.size() > 1 ? VISIBLE : GONE);
        setPages(adapter);
    }

    public void resumeCarousel() {
        resumeAutoScroll();
    }

    public void pauseCarousel() {
        pauseAutoScroll();
    }
}
