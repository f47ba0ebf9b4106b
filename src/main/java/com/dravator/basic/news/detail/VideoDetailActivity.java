/*
 * Plays a news item's video at the top of the article page that NewsDetailActivity builds from the
 * same item, using its own layout. After the parent's initData runs, the player is sized; when the
 * item has an article with a play URL, the player is given the cover and title and started. The
 * lifecycle overrides pause, resume and release the player. Back first leaves window fullscreen.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.news.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Video news: the item's video in a player above its article page; everything the article page
 * asks of its host is answered as on the article detail.
 */
@Route(path = "/news/videoDetail")
public class VideoDetailActivity extends NewsDetailActivity {

    public XYVideoPlayer player;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_video_detail;
    }

    @Override
    public void initData() {
        super.initData();
        player = findViewById(R.id.video_view);
        // 16:9 at the screen's width.
        ViewGroup.LayoutParams params = player.getLayoutParams();
        // This is integer arithmetic: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels.
        params.height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        player.setLayoutParams(params);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(this, false, true));
        // With no item, no article or an empty play URL, the player stays sized but empty while
        // the article page still shows.
        NewsArticleBean article = newsItemBean == null ? null : newsItemBean.getArticleBean();
        if (article == null) {
            return;
        }
        String videoUrl = article.getPlayUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        player.loadCoverImage(article.getCoverImg(), R.drawable.vc_default_image_16_9);
        player.setUp(videoUrl, true, article.getTitle());
        player.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    public void onBackPressed() {
        // While the player is in window fullscreen, back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
