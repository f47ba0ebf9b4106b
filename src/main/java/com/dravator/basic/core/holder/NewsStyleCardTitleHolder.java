/*
 * Adds a title bar to a style card after NewsCardViewHolder's binding: the card title, plus a more
 * label. That label's text, visibility and click action come from getLabel, isHideMore and
 * onClickTitle, which are public hooks a subclass may override. When the item has no style card,
 * only the base binding runs.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.filepicker.NavigationHelper;

/**
 * 带标题栏的风格卡片：卡片标题与“更多”，点“更多”由 onClickTitle 处理（默认打开卡片的频道）
 */
public class NewsStyleCardTitleHolder extends NewsCardViewHolder {

    public NewsStyleCardTitleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.bindData(baseViewHolder, newsItemBean, position);
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        TextView title = baseViewHolder.getViewOrNull(R.id.tv_title);
        if (title != null) {
            title.setText(styleCardBean.getTitle());
            // A null or empty title hides the view.
            title.setVisibility(TextUtils.isEmpty(styleCardBean.getTitle()) ? View.GONE : View.VISIBLE);
        }
        TextView more = baseViewHolder.getViewOrNull(R.id.tv_more);
        if (more != null) {
            more.setText(getLabel(baseViewHolder.getContext()));
            more.setVisibility(isHideMore(styleCardBean) ? View.GONE : View.VISIBLE);
            // The listener captures this bind's card, so a recycled view opens the card it last
            // showed.
            more.setOnClickListener(v -> onClickTitle(v.getContext(), styleCardBean));
        }
    }

    /**
     * “更多”的文字
     */
    public String getLabel(Context context) {
        return context.getString(R.string.string_more);
    }

    /**
     * 没有频道可打开时不显示“更多”
     */
    public boolean isHideMore(StyleCardBean bean) {
        // With this default check, more is hidden for a null or empty channel id, so the default
        // onClickTitle runs only when there is a channel id to open.
        return TextUtils.isEmpty(bean.getChannelId());
    }

    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        NavigationHelper.openChannelById(context, styleCardBean.getChannelId());
    }

    /**
     * 卡片内横向列表的滚动方向变化，由有横向列表的卡片处理
     */
    public void setScrollHor(int ver) {
    }
}
