/*
 * Lays out the live-room scene list as fixed-width cards, each with a cover, a title and a
 * live-type icon. The card width is computed once in the constructor from the screen width, and
 * convert applies it to every container it binds. The title colour marks the selected item, and
 * the icon comes from getLiveType. Every branch of both choices sets its view, so recycled cards
 * take on the new item's state.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

/**
 * 直播间 现场内容Adapter
 */
public class LiveSceneAdapter extends BaseQuickAdapter<LiveReportBean, BaseViewHolder> {

    public final int itemWidth;

    public LiveSceneAdapter(Context context) {
        super(R.layout.item_live_scene);

        // Example: on a 1080 px screen where 50 dp is 150 px, the width is (1080 - 150) / 2 = 465
        // px. It is computed once, so a later change in screen width is not reflected.
        itemWidth = (DensityUtils.getScreenWidth(context) - (int) DensityUtils.dpToPx(50)) / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportBean item) {
        ConstraintLayout layoutContainer =
                (ConstraintLayout) helper.getView(R.id.cl_container);
        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
        // Setting the width on every bind makes each card use the computed width, whatever the
        // layout declares.
        layoutParams.width = itemWidth;
        layoutContainer.setLayoutParams(layoutParams);

        RCImageView imageView = helper.getView(R.id.iv_image);
        // The cover comes from getLiveCover_s, with the 16:9 default as both placeholder and error
        // image.
        Glide.with(getContext()).load(item.getLiveCover_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(imageView);

        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getTitle());
        // Selected titles take the theme colour; unselected ones take the color_33 resource, so a
        // recycled title drops an earlier highlight.
        if (item.isSelect()) {
            textView.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
        }

        ImageView imgStateView = helper.getView(R.id.iv_state);
        switch (item.getLiveType()) {
            //直播类型, 1: 预告，2直播, 3点播
            case 1:
                // The icon is set as the view's background, not its image source. Cases 1 to 3
                // also make the view visible again, since the default branch may have hidden a
                // recycled view.
                imgStateView.setBackgroundResource(R.drawable.ic_live_notice);
                imgStateView.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgStateView.setBackgroundResource(R.drawable.ic_live_living2);
                imgStateView.setVisibility(View.VISIBLE);
                break;
            case 3:
                imgStateView.setBackgroundResource(R.drawable.ic_live_review);
                imgStateView.setVisibility(View.VISIBLE);
                break;
            default:
                //其他状态都不显示状态图片
                imgStateView.setVisibility(View.GONE);
        }
    }
}
