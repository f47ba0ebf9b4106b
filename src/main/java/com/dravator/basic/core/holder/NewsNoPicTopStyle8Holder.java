/*
 * Reuses the style 5 binding and changes only where the pinned flag is read, so the style 5
 * adapter cast is never reached.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsTopStyle8Adapter;

/**
 * 头部置顶新闻（样式8）：同样式5，置顶状态取自样式8的 adapter
 */
public class NewsNoPicTopStyle8Holder extends NewsNoPicTopStyle5Holder {

    public NewsNoPicTopStyle8Holder(NewsTopStyle8Adapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isPinned() {
        return ((NewsTopStyle8Adapter) getAdapter()).pinned;
    }
}
