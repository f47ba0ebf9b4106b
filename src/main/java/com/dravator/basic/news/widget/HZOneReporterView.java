/*
 * Builds a card for one reporter from layout_hz_one_reporter: the name, an HTML-formatted media
 * description, an avatar, and an outlined button that opens the reporter's media by its ID. Every
 * constructor ends in the four-argument one. That constructor stores context and reporter before
 * calling bindViews, because bindViews reads both. The reporter must therefore be non-null when
 * the view is constructed.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.utils.ThemeIconUtils;
import com.dravator.basic.news.R;

import app.filepicker.NavigationHelper;

public class HZOneReporterView extends FrameLayout {

    public Context context;
    public ReporterArrBean reporter;

    public HZOneReporterView(@NonNull Context context, ReporterArrBean reporter) {
        this(context, reporter, null);
    }

    public HZOneReporterView(@NonNull Context context, ReporterArrBean reporter, @Nullable AttributeSet attrs) {
        this(context, reporter, attrs, 0);
    }

    public HZOneReporterView(@NonNull Context context, ReporterArrBean reporter, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.reporter = reporter;
        bindViews();
    }

    public final void bindViews() {
        // Attaching to this view makes the returned root this FrameLayout, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hz_one_reporter, this, true);
        ThemeIconUtils.setImageResourceByName((ImageView) view.findViewById(R.id.iv_image), "icon_dg_reporter.png");
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvName.setText(reporter.getReporterName());
        // A null description hides its line instead of showing empty text; an empty string still
        // leaves it visible.
        if (reporter.getReporterMediaDescription() != null) {
            tvDescription.setText(Html.fromHtml(reporter.getReporterMediaDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvDescription.setVisibility(View.GONE);
        }
        ImageView ivImage = view.findViewById(R.id.iv_avatar);
        ImageLoader2.loadImage(3, context, ivImage, reporter.getReporterHeadImg(), 42.0f);
        View tvReport = view.findViewById(R.id.tv_report);
        // The button background is built in code: a 0.5 dp stroke with 15 dp rounded corners and
        // no fill set.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(SizeUtils.dp2px(0.5f), Color.parseColor("#FFFD7878"));
        drawable.setCornerRadius((int) DensityUtils.dp2px(15f));
        tvReport.setBackground(drawable);
        tvReport.setOnClickListener(view1 -> onReportClick(view1));
    }

    /**
     * Reads the reporter field at click time, so replacing it later changes the target but not the
     * text already shown.
     */
    public final void onReportClick(View view) {
        NavigationHelper.openMediaById(reporter.getReporterMediaId());
    }
}
