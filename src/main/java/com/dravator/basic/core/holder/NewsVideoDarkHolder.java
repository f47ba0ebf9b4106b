/*
 * Dark video list entry that keeps NewsVideoHolder's binding unchanged; its praise icons come from
 * the adapter's drawables.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;

/**
 * 深色视频列表中的一条（VideoListDarkAdapter 类型 109）：列表内播放的视频、标题、来源、评论与点赞，
 * 点赞图标用 adapter 的深色图标
 */
public class NewsVideoDarkHolder extends NewsVideoHolder {

    public NewsVideoDarkHolder(NewsListAdapter adapter) {
        super(adapter);
    }
}
