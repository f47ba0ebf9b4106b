/*
 * Binds a recommended vertical video: the cover through setVideoCover with a 9:16 placeholder, the
 * title into tv_content, and a visit count from the adapter's item properties. setVideoCover is a
 * separate public method that subclasses may override.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A recommended vertical video: its cover, title and the visit count from the list properties.
 */
public class NewsVerticalVideoHolder extends BaseChannelHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        setVideoCover(holder, data.getMCoverImg_s());
        holder.setText(R.id.tv_content, data.getTitle());
        TextView visit = holder.findViewById(R.id.tv_visit);
        // Layouts without tv_visit skip the count; formatCount turns the read count into its
        // display text.
        if (visit != null) {
            visit.setText(NumberFormatUtils.formatCount(getAdapter().getItemProperties(data).getReadCount()));
        }
    }

    public void setVideoCover(XYBaseViewHolder holder, String coverUrl) {
        holder.setImgView(R.id.iv_pic, coverUrl, R.drawable.vc_default_image_9_16);
    }
}
