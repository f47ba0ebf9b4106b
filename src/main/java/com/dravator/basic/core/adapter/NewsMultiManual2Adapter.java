/*
 * Binds each news item into one card that shows either a text-only block or an image block, picked
 * per item by getMListpattern. Every bind first styles the shared parts: it parses and formats the
 * publish time, tints the clock icon and the dash line with theme color 2, and paints a rounded
 * gradient background. The text variant caps its title lines with limitTextLines, posted to the
 * title view so that getHeight is read after layout rather than at bind time, when it may still be
 * zero. The image variant loads a cover image, preferring an article's poster cover when it has
 * one.
 */
package com.dravator.basic.core.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.widget.DashView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.DateUtils2;

import java.util.List;

public class NewsMultiManual2Adapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {


    public NewsMultiManual2Adapter(List<NewsItemBean> data) {
        super(R.layout.news_item_multi_channel_manual2, data);
    }

    /**
     * Fits as many whole lines as the measured height allows, minus one. For example, a height of
     * 300 px, 60 px returned by SizeUtils.dp2px(24) and a line height of 40 px give (300 - 60) / 40 - 1 = 5
     * lines. Integer division rounds down, and a result of zero or less is raised to 1.
     */
    public static void limitTextLines(TextView textView) {
        int maxLines = (textView.getHeight() - SizeUtils.dp2px(24)) / textView.getLineHeight() - 1;
        textView.setMaxLines(maxLines > 0 ? maxLines : 1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {

        TextView textView = (TextView) helper.getView(R.id.tv_date);
        // The raw publish time is parsed by DateUtils2 first, and that parsed value is what
        // formatShort turns into the short label.
        textView.setText(DateUtils2.formatShort(DateUtils2.parseTime(item.getPublishTime())));
        ConstraintLayout clText = (ConstraintLayout) helper.getView(R.id.cl_text);
        ConstraintLayout clImg = (ConstraintLayout) helper.getView(R.id.cl_img);
        DashView dashLine = (DashView) helper.getView(R.id.dash_line);
        int color = AppThemeInstance.getInstance().getThemeColor2();
        // Alpha 102 of 255 makes the dashes theme color 2 at 40% opacity (102 / 255 = 0.4).
        dashLine.setDashColor(ColorUtils.setAlphaComponent(color, 102));
        Drawable clock = ResourceUtils.getDrawableByName(getContext(), "icon_time_line_clock");
        // SRC_IN keeps the icon's shape but replaces all its pixels' color with the theme color.
        clock.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // setCompoundDrawables draws a drawable at the bounds it already has, so without this step
        // the icon would have empty bounds and not appear.
        clock.setBounds(0, 0, clock.getMinimumWidth(), clock.getMinimumHeight());
        textView.setCompoundDrawables(clock, null, null, null);
        View viewBg = helper.getView(R.id.view_bg);
        // Runs from the full theme color at the bottom to 0, a fully transparent black, at the
        // top.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, 0});
        float radius = DensityUtils.dip2px(getContext(), 8);
        // The eight values are x/y radius pairs for the four corners, so all corners round equally
        // by 8 dp.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        viewBg.setBackgroundDrawable(gradientDrawable);



        // Pattern 4 means text-only and any other value means image. Both containers get an
        // explicit visibility on each bind because a recycled holder may still show the other
        // variant.
        if (item.getMListpattern() == 4) {
            clImg.setVisibility(View.GONE);
            clText.setVisibility(View.VISIBLE);
            TextView tvTitle = helper.getView(R.id.tv_text_title);
            tvTitle.setText(item.getTitle());
            tvTitle.post(()->limitTextLines(tvTitle));
        } else {
            clText.setVisibility(View.GONE);
            clImg.setVisibility(View.VISIBLE);
            ImageView ivImg = helper.getView(R.id.iv_img);
            String url = item.getMCoverImg_s();
            // The small cover URL is the default. An article whose poster cover is non-empty
            // overrides it, while a null article bean or an empty poster keeps the default.
            if (item.isArticle()) {
                NewsArticleBean newsArticleBean = item.getArticleBean();
                if (null != newsArticleBean) {
                    String articleUrl = newsArticleBean.getPosterCoverImg();
                    url = TextUtils.isEmpty(articleUrl) ? url : articleUrl;
                }

            }
            // The 16:9 default drawable is passed as the placeholder for the image load.
            ImageLoader2.loadImage(AppConfigUtils.getImageMode(), ivImg.getContext(), ivImg, url, R.drawable.vc_default_image_16_9);
            TextView tvImgTitle=helper.getView(R.id.tv_img_title);
            tvImgTitle.setText(item.getTitle());
        }
    }
}
