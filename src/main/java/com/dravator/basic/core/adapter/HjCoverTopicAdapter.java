/*
 * Lists cover topics by title and carousel image; the image is loaded with the app's configured
 * cover-image mode and a 16:9 default placeholder.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * 封面专题列表
 */
public class HjCoverTopicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HjCoverTopicAdapter(Context context) {
        super(R.layout.item_hj_cover_topic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean newsItemBean) {
        holder.setText(R.id.tv_title,newsItemBean.getTitle());
        RCImageView rcImageView = holder.getView(R.id.iv_pic);
        // Uses the adapter's own getContext() for loading, and the carousel URL rather than a
        // regular cover field.
        ImageLoader2.loadCoverImage(getContext(),rcImageView, AppConfigUtils.getCoverImageMode(),newsItemBean.getCarouselImgUrl(), R.drawable.vc_default_image_16_9);

    }
}
