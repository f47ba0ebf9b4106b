/*
 * Builds an audio playlist from the intent and starts it. initData collects the items, closes the
 * page when there are none, and clamps the start position into the list. It then shows that item's
 * title and cover, registers the layout's player with AudioPlayerManager, and plays the list from
 * that position.
 */
package com.dravator.basic.news.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NewsBeanCache;
import player.AudioPlayerManager;

/**
 * An audio item's page: its cover and title, and the audio player playing it. Opened with one
 * item ("newsItemBean", needLoadNet true) or with a list left in NewsBeanCache and its
 * "position" (needLoadNet false).
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<BasePresenter> {

    public ListAudioPlayer player;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_audio_detail;
    }

    @Override
    public void initData() {
        List<NewsItemBean> list = new ArrayList<>();
        int position = 0;
        // needLoadNet defaults to true. An intent with neither extra takes the single-item path
        // and, having no item, closes the page below.
        if (getIntent().getBooleanExtra("needLoadNet", true)) {
            NewsItemBean item = getIntent().getParcelableExtra("newsItemBean");
            if (item != null) {
                list.add(item);
            }
        } else {
            list.addAll(NewsBeanCache.INSTANCE.takeCachedNews());
            position = getIntent().getIntExtra("position", 0);
        }
        // The page closes before any view is touched, so an empty list never reaches the player.
        if (list.isEmpty()) {
            finish();
            return;
        }
        // Clamps into 0..size-1. With three items, a position of 5 becomes 2 and -1 becomes 0.
        position = Math.max(0, Math.min(position, list.size() - 1));
        NewsItemBean current = list.get(position);
        ((TextView) findViewById(R.id.tv_title)).setText(current.getTitle());
        ImageLoader2.loadImage(0, this, (ImageView) findViewById(R.id.iv_cover), current.getMCoverImg_s());

        player = findViewById(R.id.audio_player);
        // Null when the intent has no channelId extra.
        player.channelId = getIntent().getStringExtra("channelId");
        AudioPlayerManager.getInstance().setPlayer(player);
        player.playListAt(list, position);
    }
}
