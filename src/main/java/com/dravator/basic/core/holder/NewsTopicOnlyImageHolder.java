package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 专题仅图片样式（类型 500）：整宽的专题封面，列表样式 10 为 4:1，7 为 3:1，2 为 2:1
 */
public class NewsTopicOnlyImageHolder extends NewsViewHolder {

    public NewsTopicOnlyImageHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        View cover = baseViewHolder.getView(R.id.iv_news_pic);
        int ratio = newsItemBean.getMListpattern() == 10 ? 4 : newsItemBean.getMListpattern() == 7 ? 3 : 2;
        int width = baseViewHolder.getContext().getResources().getDisplayMetrics().widthPixels
                - baseViewHolder.itemView.getPaddingLeft() - baseViewHolder.itemView.getPaddingRight();
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.height = width / ratio;
        cover.setLayoutParams(params);
        int placeholder = ratio == 4 ? R.drawable.vc_default_image_4_1 : ratio == 3 ? R.drawable.vc_default_image_3_1 : R.drawable.vc_default_image_2_1;
        baseViewHolder.setImgView(R.id.iv_news_pic, newsItemBean.getMCoverImg_s(), placeholder);
    }
}
