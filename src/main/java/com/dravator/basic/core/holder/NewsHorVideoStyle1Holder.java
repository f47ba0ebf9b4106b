/*
 * Style one of the horizontal video channel item; it keeps NewsVideoHolder's binding unchanged and
 * takes an HVideoNewsListAdapter.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.HVideoNewsListAdapter;

/**
 * 横版视频频道的视频条目（样式一）：列表内播放，操作栏点赞图标由 HVideoNewsListAdapter 提供
 */
public class NewsHorVideoStyle1Holder extends NewsVideoHolder {

    public NewsHorVideoStyle1Holder(HVideoNewsListAdapter adapter) {
        super(adapter);
    }
}
