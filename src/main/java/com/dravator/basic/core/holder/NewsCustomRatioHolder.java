/*
 * Sizes a full-width cover to a ratio string, then binds only the cover image and the title,
 * without the rest of the base news binding. The ratio comes from getHeaderTitle when the adapter
 * is a CustomRatioNewsListAdapter. It stays 16:9 otherwise, or when a number fails to parse.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CustomRatioNewsListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 自定义比例的图片新闻（类型 503）：封面按频道给定的宽高比（如 "16:9"）占满宽度，下方为标题
 */
public class NewsCustomRatioHolder extends NewsViewHolder {

    public NewsCustomRatioHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        View cover = baseViewHolder.getView(R.id.iv_news_pic);
        float ratio = 16f / 9f;
        String customRatio = getAdapter() instanceof CustomRatioNewsListAdapter ? ((CustomRatioNewsListAdapter) getAdapter()).getHeaderTitle() : null;
        if (!TextUtils.isEmpty(customRatio) && customRatio.contains(":")) {
            try {
                String[] parts = customRatio.split(":");
                ratio = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
            } catch (NumberFormatException e) {
                // A number that fails to parse leaves the 16:9 default in place.
                e.printStackTrace();
            }
        }
        int width = baseViewHolder.getContext().getResources().getDisplayMetrics().widthPixels
                - baseViewHolder.itemView.getPaddingLeft() - baseViewHolder.itemView.getPaddingRight();
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        // With a 1080 px screen, 30 px padding on each side and 16:9, the width is 1020 and the
        // height is 1020 * 9 / 16 = 573.75, truncated to 573.
        params.height = (int) (width / ratio);
        cover.setLayoutParams(params);
        baseViewHolder.setImgView(R.id.iv_news_pic, newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        bindTitle(baseViewHolder, newsItemBean);
    }
}
