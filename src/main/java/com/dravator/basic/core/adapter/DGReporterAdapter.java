/*
 * Lays out reporter cards three per screen width, each showing a name, an author type, an avatar
 * and an outlined logo label.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.DGReporterBean;

public class DGReporterAdapter extends BaseQuickAdapter<DGReporterBean, BaseViewHolderKt> {
    /**
     * Card width in px: the screen width minus 56dp, split into three.
     */
    public final int itemWidth;

    public DGReporterAdapter(Context context) {
        super(R.layout.layout_item_dg_reporter);
        float v = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(56);
        // The cast applies to v before dividing, so this is integer division: at 1080px and
        // density 3, 56dp is 168px and (1080 - 168) / 3 = 304.
        itemWidth = (int) v / 3;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, DGReporterBean item) {
        //重新设置item宽度
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Set on every bind so each recycled item view also takes the computed width instead of
        // the layout's own.
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_type, item.getAuthorType());

        //创作者头像
        ImageView icon = holder.getView(R.id.iv_image);
        ImageLoader2.loadSizedImage(3, holder.itemView.getContext(), icon, item.getFaceImgPath(), 42f);

        View tvLogo = holder.getView(R.id.tv_logo);
        // A new 0.5dp outline with a 15dp corner radius is built per bind, so rows never share one
        // drawable.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setStroke(SizeUtils.dp2px(0.5f), Color.parseColor("#FFFD7878"));
        backgroundDrawable.setCornerRadius((int) DensityUtils.dp2px(15f));
        tvLogo.setBackground(backgroundDrawable);
    }
}
