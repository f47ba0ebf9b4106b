/*
 * Style three of the horizontal video channel item, used for video recommendations; it keeps
 * NewsVideoHolder's binding unchanged.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.HVideoNewsListAdapter;

/**
 * 横版视频频道的视频条目（样式三（视频推荐频道））：列表内播放，操作栏点赞图标由 HVideoNewsListAdapter 提供
 */
public class NewsHorVideoStyle3Holder extends NewsVideoHolder {

    public NewsHorVideoStyle3Holder(HVideoNewsListAdapter adapter) {
        super(adapter);
    }
}
