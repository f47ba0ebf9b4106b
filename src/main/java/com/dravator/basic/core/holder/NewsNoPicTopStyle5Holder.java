/*
 * Runs the full news binding, then shows the pin icon when the adapter reports pinned; a layout
 * without iv_top skips that step.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopStyle5Adapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 头部置顶新闻（样式5，样式8 亦用）：无图，置顶时显示置顶图标
 */
public class NewsNoPicTopStyle5Holder extends NewsViewHolder {

    public NewsNoPicTopStyle5Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.bindData(baseViewHolder, newsItemBean, position);
        View topView = baseViewHolder.getViewOrNull(R.id.iv_top);
        if (topView != null) {
            topView.setVisibility(isPinned() ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean isPinned() {
        // The adapter must be a NewsTopStyle5Adapter, or this cast throws. Style 8 overrides the
        // method to read its own adapter instead.
        return ((NewsTopStyle5Adapter) getAdapter()).pinned;
    }
}
