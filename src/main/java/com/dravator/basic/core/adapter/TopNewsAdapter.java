/*
 * Binds headline items into a layout chosen by the caller. Each row has a title rendered from
 * HTML, an optional publish time and an optional bullet icon, and each view is found with
 * getViewOrNull so layouts may leave any of them out. Text size, colour and icon are then adjusted
 * by a series of tenant checks. A background drawable passed to the constructor lets one tenant
 * choose white or themed colours to contrast with a non-white background. The payload overload
 * starts or stops the title marquee.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee3TextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

/**
 * 头条新闻栏
 */

public class TopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    /**
     * May be null, since the shorter constructor passes null. It is read only in the
     * TenantUtils.isTenantU1() block of convert.
     */
    public final Drawable backgroundDrawable;

    public TopNewsAdapter(int layoutResId, List<NewsItemBean> data) {
        this(layoutResId, null, data);
    }

    public TopNewsAdapter(int layoutResId, Drawable backgroundDrawable, List<NewsItemBean> data) {
        super(layoutResId, data);

        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        // When the layout has no title view, all title styling is skipped and the later isTenantU1
        // block does nothing.
        TextView tvTopNew = helper.getViewOrNull(R.id.tv_top_new);
        if (tvTopNew != null) {
            if (TenantUtils.isTenantV()) {
                tvTopNew.setVisibility(View.GONE);
                // For this tenant the marquee title is hidden and the plain tv_top_new_origin view
                // is shown in its place. All the title styling that follows applies to that view,
                // and getView assumes the layout contains it.
                tvTopNew = helper.getView(R.id.tv_top_new_origin);
                tvTopNew.setVisibility(View.VISIBLE);
            }
            tvTopNew.setText(Html.fromHtml(item.getTitle()));
            // These are separate if blocks, not an else-if chain, so when several match the last
            // size or colour wins. setTextSize(float) takes sp units.
            if (TenantUtils.isTenantLowerL()) {
                tvTopNew.setTextSize(18);
            }
            if (TenantUtils.isTenantLowerT() || TenantUtils.isTenantG() || TenantUtils.isTenantV()) {
                tvTopNew.setTextSize(16);
            }
            if (TenantUtils.isTenantLowerG()) {
                tvTopNew.setTextSize(16);
                tvTopNew.setTextColor(Color.BLACK);
            }
            if(TenantUtils.isTenantG1() || TenantUtils.isTenantR1()){
                tvTopNew.setTextSize(16);
                tvTopNew.setTextColor(Color.WHITE);
            }
            if(TenantUtils.isTenantT1()){
                tvTopNew.setTextColor(Color.WHITE);
            }
        }

        TextView tvNewsTime = helper.getViewOrNull(R.id.tv_news_time);
        if (tvNewsTime != null) {
            // The raw publish time is formatted by DateUtils2 on every bind, so the displayed time
            // reflects the value at bind time.
            tvNewsTime.setText(DateUtils2.formatTime(item.getPublishTime()));
        }

        ImageView ivTopNews = helper.getViewOrNull(R.id.ivTopNews);
        if (ivTopNews != null) {
            // This is an else-if chain, so the first matching tenant decides the icon. The final
            // default adds a 2dp theme-coloured stroke only when the current drawable is a
            // GradientDrawable; otherwise the icon is left as the layout set it.
            if (TenantUtils.isTenantLowerP() || TenantUtils.isTenantLowerG()) {
                ivTopNews.setColorFilter(AppThemeInstance.getInstance().getThemeColor2());
            } else if (TenantUtils.isTenantG()) {
                ivTopNews.setImageResource(R.drawable.shape_circular_green);
            } else if (TenantUtils.isTenantLowerL()) {
                ivTopNews.setImageResource(R.drawable.shape_circular_theme_blue);
            } else if (TenantUtils.isTenantV()) {
                ivTopNews.setImageResource(R.drawable.shape_circular_theme_blue_corner1);
            } else if (TenantUtils.isTenantG1() || TenantUtils.isTenantR1()) {
                ivTopNews.setImageResource(R.drawable.shape_circular_white_corner1);
            } else if(TenantUtils.isTenantI1()){
                ivTopNews.setVisibility(View.GONE);
            } else if(TenantUtils.isTenantT1()) {
                ivTopNews.setImageResource(R.drawable.shape_circular_white);
            } else {
                Drawable drawable = ivTopNews.getDrawable();
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setStroke(SizeUtils.dp2px(2), AppThemeInstance.getInstance().getThemeColor2());
                }
            }
        }

        // This runs after the chains above, so for this tenant it overrides the icon image and the
        // title colour set earlier and sizes the icon to a 4dp square. It needs both views to be
        // present.
        if(TenantUtils.isTenantU1()){
            if(ivTopNews != null && tvTopNew != null){
                ViewGroup.LayoutParams params = ivTopNews.getLayoutParams();
                params.height =(int) DensityUtils.dpToPx(getContext(),4f);
                params.width = (int) DensityUtils.dpToPx(getContext(),4f);
                ivTopNews.setImageResource(R.drawable.shape_circular_white);
                // White text and a white tint are used only when the background is a ColorDrawable
                // whose colour is not exactly white. A null background, a non-colour drawable or a
                // white background gets the day/night text colour and the theme tint instead.
                if(backgroundDrawable != null  && backgroundDrawable instanceof ColorDrawable && ((ColorDrawable)backgroundDrawable).getColor() != Color.WHITE) {
                    tvTopNew.setTextColor(Color.WHITE);
                    ivTopNews.setColorFilter(ContextCompat.getColor(getContext(),R.color.white));
                } else {
                    tvTopNew.setTextColor(ContextCompat.getColor(getContext(),R.color.day_black_night_white));
                    ivTopNews.setColorFilter(AppThemeInstance.getInstance().getThemeColor2());
                }
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Only Integer payloads are handled and others are ignored. Stop is checked before
                // start, and continue skips the start check. With several payloads they apply in
                // order, so the last one decides whether the marquee runs.
                if (payload instanceof Integer) {
                    // Unlike convert, this uses getView and casts to Marquee3TextView, so it
                    // assumes the layout has tv_top_new and that it is that type.
                    Marquee3TextView tvTopNew = helper.getView(R.id.tv_top_new);
                    if ((int) payload == NewsListAdapter.PAYLOAD_MARQUEE_STOP) {
                        tvTopNew.stopScroll();
                        continue;
                    }
                    if ((int) payload == NewsListAdapter.PAYLOAD_MARQUEE_START) {
                        tvTopNew.startScroll();
                    }
                }
            }
        }
    }
}
