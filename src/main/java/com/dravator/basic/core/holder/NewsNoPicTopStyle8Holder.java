package com.dravator.basic.core.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsTopStyle8Adapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 头部置顶新闻（样式8）：无图，置顶时显示置顶图标
 */
public class NewsNoPicTopStyle8Holder extends NewsViewHolder {

    public NewsNoPicTopStyle8Holder(NewsTopStyle8Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.bindData(baseViewHolder, newsItemBean, position);
        View topView = baseViewHolder.getViewOrNull(R.id.iv_top);
        if (topView != null) {
            topView.setVisibility(((NewsTopStyle8Adapter) getAdapter()).pinned ? View.VISIBLE : View.GONE);
        }
    }
}
