/*
 * Binds a recommended horizontal video. It sets the title, then gives the player the cover, a
 * lazily set up play URL with the title, the news id as its play tag and the adapter position.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A recommended horizontal video: its title over a player that plays in the list, tagged with the
 * news id.
 */
public class NewsHorizontalVideoHolder extends BaseChannelHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setText(R.id.tv_news_title, data.getTitle());
        XYVideoPlayer player = holder.getView(R.id.video_view);
        NewsArticleBean article = data.getArticleBean();
        // The article's play URL wins when it is present and non-empty. Otherwise the item's own
        // playUrl is used, even when an article exists.
        String playUrl = article != null && !TextUtils.isEmpty(article.getPlayUrl()) ? article.getPlayUrl() : data.getPlayUrl();
        player.loadCoverImage(data.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        player.setUpLazy(playUrl, true, null, null, data.getTitle());
        player.setPlayTag(data.getId());
        player.setPlayPosition(position);
    }
}
