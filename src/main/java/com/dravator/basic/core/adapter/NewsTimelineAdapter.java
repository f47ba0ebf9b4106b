/*
 * Renders news items as a vertical timeline, where each row shows a formatted publish time, the
 * title and a dot joined by top and bottom divider lines. The constructor picks the row layout and
 * the colours once, from tenant checks. convert tints the dot and lines with themeColor and hides
 * the lines at the two ends, so the timeline starts at the first dot and stops at the last.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.TenantUtils;

public class NewsTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public int themeColor;
    public int secondaryColor;

    public NewsTimelineAdapter(Context context) {
        super(TenantUtils.isYwTenant() ? R.layout.news_item_topic_timeline_yw :
                R.layout.news_item_topic_timeline);
        // Black-style tenants get two fixed colour resources, and other tenants use the theme
        // colour for both fields.
        if (TenantUtils.isBlackStyleTenant()) {
            themeColor = ContextCompat.getColor(context, R.color.black_p20);
            secondaryColor = ContextCompat.getColor(context, R.color.black_p50);
        } else {
            themeColor = AppThemeInstance.getInstance().getThemeColor2();
            secondaryColor = themeColor;
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_time, DateUtils2.formatPublishTime(item.getPublishTime(), true));
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivOval = helper.getView(R.id.v_oval);
        View vDividerTop = helper.getView(R.id.v_divider_top);
        View vDividerBottom = helper.getView(R.id.v_divider_bottom);
        ivOval.setColorFilter(themeColor);
        vDividerTop.setBackgroundColor(themeColor);
        vDividerBottom.setBackgroundColor(themeColor);
        // Found by looking the item up in the adapter data, not passed in with the holder.
        int position = getItemPosition(item);
        // Reset to visible first because rows are recycled, and a row last used at an end would
        // otherwise keep a hidden line.
        vDividerTop.setVisibility(View.VISIBLE);
        vDividerBottom.setVisibility(View.VISIBLE);
        // Example: with three items the first row hides its top line and the third hides its
        // bottom line; with one item both lines are hidden.
        if (position == 0) {
            vDividerTop.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            vDividerBottom.setVisibility(View.GONE);
        }
    }
}
