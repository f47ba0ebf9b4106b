/*
 * YW style of the horizontal video channel item; it keeps NewsVideoHolder's binding unchanged and
 * takes an HVideoNewsListAdapter.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.HVideoNewsListAdapter;

/**
 * 横版视频频道的视频条目（YW 样式）：列表内播放，操作栏点赞图标由 HVideoNewsListAdapter 提供
 */
public class NewsHorVideoStyleYWHolder extends NewsVideoHolder {

    public NewsHorVideoStyleYWHolder(HVideoNewsListAdapter adapter) {
        super(adapter);
    }
}
