/*
 * Binds reporter cards laid out in columns. Each card's width is the screen width minus 28dp,
 * split evenly by columnCount. A card shows the name, an HTML description box fixed at two and a
 * half lines, a rounded avatar and an outlined logo background. setColumnCount stores the count
 * and rebinds every row, so the widths are recomputed.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

public class HZReporterAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {

    /**
     * convert divides by this value, so it must be set to a non-zero value before any row binds.
     */
    public int columnCount;

    public int itemWidth;

    public Context context;

    public HZReporterAdapter(Context context) {
        super(R.layout.layout_item_hz_reporter);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ReporterArrBean reporterArrBean) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Example: if the screen is 1080px and dp2px(28) gives 84, three columns make each card
        // (1080 − 84) / 3 = 332px wide.
        itemWidth = (int) (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(14 + 14)) / columnCount;
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_name,reporterArrBean.getReporterName());
        TextView tvType = holder.getView(R.id.tv_type);
        if (reporterArrBean.getReporterMediaDescription() != null){
            tvType.setText(Html.fromHtml(reporterArrBean.getReporterMediaDescription(),Html.FROM_HTML_MODE_COMPACT));
        }else {
            // Clears the text so a recycled view does not keep the previous reporter's
            // description.
            tvType.setText("");
        }
        // The fixed height keeps cards aligned whatever the description length; a 40px line height
        // gives a 100px box.
        int realHeight = (int) (tvType.getLineHeight() * 2.5);
        ViewGroup.LayoutParams layoutParams1 = tvType.getLayoutParams();
        layoutParams1.height = realHeight;
        tvType.setLayoutParams(layoutParams1);

        ImageView ivImg = holder.getView(R.id.iv_image);
        ImageLoader2.loadRoundedImage(3,holder.itemView.getContext(),ivImg,reporterArrBean.getReporterHeadImg(),42);

        View tvLogo = holder.getView(R.id.tv_logo);

        // A new outline drawable is built on every bind, with a 0.5dp stroke and 15dp corners.
        GradientDrawable drawable =new GradientDrawable();
        drawable.setStroke(SizeUtils.dp2px(0.5f),Color.parseColor("#FFFD7878"));
        drawable.setCornerRadius((int) DensityUtils.dp2px(15));
        tvLogo.setBackground(drawable);

    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        notifyDataSetChanged();
    }
}
