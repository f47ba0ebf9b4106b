/*
 * Binds a news row as the base news holder does, then applies a card look when the theme's list
 * style is 2. In that case the row root gets the card background and equal left and right margins
 * from a dimension resource, unless the row sits inside a nested combination card.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.RegionUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsCombinationAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 卡片样式的列表条目：主题为卡片列表（列表样式 2）时，条目根布局用卡片背景并留出左右边距
 */
public class NewsCardViewHolder extends NewsViewHolder {

    /**
     * 攀枝花版（部分卡片去掉描边等）
     */
    public final boolean isPzh = RegionUtils.isPzhRegion();

    public NewsCardViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.bindData(baseViewHolder, newsItemBean, position);
        applyCardStyle(baseViewHolder);
    }

    public void applyCardStyle(XYBaseViewHolder holder) {
        // Checked against the current theme on every bind; any other list style leaves the row as
        // the base bind set it.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() != 2) {
            return;
        }
        // 嵌套在组合卡片中的条目用外层卡片的背景
        if (getAdapter() instanceof NewsCombinationAdapter && ((NewsCombinationAdapter) getAdapter()).isNestedMode()) {
            return;
        }
        // Rows whose layout has no rl_item_root, or whose root has no margin params, keep their
        // plain look.
        View root = holder.getViewOrNull(R.id.rl_item_root);
        if (root == null || !(root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        root.setBackgroundResource(R.drawable.shape_news_list_card);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // The same margin goes on both sides; the top and bottom margins stay as the layout set
        // them.
        int margin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
        params.leftMargin = margin;
        params.rightMargin = margin;
        // The params are set again so the margin change is applied in a new layout pass.
        root.setLayoutParams(params);
    }
}
