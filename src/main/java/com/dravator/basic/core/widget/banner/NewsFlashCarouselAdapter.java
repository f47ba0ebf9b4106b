/*
 * Carousel adapter that binds each news item to a page showing its title and a picture loaded
 * through Glide. It also carries a play tag string, fixed at construction and returned unchanged
 * by getPlayTag.
 */
package com.dravator.basic.core.widget.banner;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * The news-flash cards of the bottom dialog: title and picture of each item, repeating without
 * end. playTag is the tag the dialog's audio plays under.
 */
public class NewsFlashCarouselAdapter extends Carousel3Adapter<NewsItemBean> {

    private final String playTag;

    public NewsFlashCarouselAdapter(List<NewsItemBean> data, String playTag) {
        super(R.layout.item_news_flash_pic, data);
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void convert(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        ImageView image = holder.itemView.findViewById(R.id.iv_img);
        title.setText(item.getTitle());
        // Prefers the carousel image; when that is null or empty, it falls back to the small cover
        // image.
        String url = !TextUtils.isEmpty(item.getCarouselImgUrl()) ? item.getCarouselImgUrl() : item.getMCoverImg_s();
        Glide.with(holder.itemView).load(url).into(image);
    }
}
