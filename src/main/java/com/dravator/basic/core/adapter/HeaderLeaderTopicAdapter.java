/*
 * Shows a cover image for each leader-topic item, falling back to a 3:1 default image.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class HeaderLeaderTopicAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {
    public HeaderLeaderTopicAdapter(List<NewsItemBean> data) {
        super(R.layout.news_item_header_leader_topic, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {

        // Rows without a topic bean show the default image in ivCover.
        if (item.getTopicBean() != null) {
            // The image URL is looked up by the item's own channel id; the topic bean is only
            // checked for null and never read.
            helper.setImgView(R.id.ivCover, item.getChannelCoverImg(item.getChannelId()), R.drawable.vc_default_image_3_1);
        } else {
            helper.setImgView(R.id.ivCover, null, R.drawable.vc_default_image_3_1);
        }
    }


}
