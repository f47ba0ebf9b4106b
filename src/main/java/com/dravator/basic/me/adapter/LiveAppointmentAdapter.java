/*
 * Lists live broadcasts. Each row shows a title, a begin time, a cover image over a blurred copy
 * of itself, a state icon and a subscribe icon. Subscription status comes from a LocalDataManager
 * built from the context passed in, and mode 1 hides the subscribe icon altogether. A full bind
 * runs convert and draws everything; a partial bind carrying payload 666 refreshes only the
 * subscribe icon, so after a subscription changes the row can be updated without reloading its
 * images.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;
import util.TimeUtils;

public class LiveAppointmentAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * 为 1 时隐藏订阅按钮
     */
    public final int mode;

    /**
     * Queried by item id on every bind to choose the subscribe drawable.
     */
    public LocalDataManager subscribeManager;

    /**
     * Built once and set as the background of every row's view_circle, so changing it affects all
     * rows at once.
     */
    public GradientDrawable strokeDrawable;

    public LiveAppointmentAdapter(Context context, int mode) {
        super(R.layout.item_live_appointment);
        this.mode = mode;
        subscribeManager = new LocalDataManager(context);
        initStrokeDrawable(context);
        // Registers iv_operate for child clicks, so taps on the subscribe icon reach the adapter's
        // child click listener.
        addChildClickViewIds(R.id.iv_operate);

    }
    private void initStrokeDrawable(Context context) {
        strokeDrawable = new GradientDrawable();
        // The stroke is 1.5dp converted to pixels and truncated to an int, in the theme's second
        // color; the oval is filled white.
        strokeDrawable.setStroke((int) DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColor2());
        strokeDrawable.setColor(ContextCompat.getColor(context,R.color.white));
        strokeDrawable.setShape(GradientDrawable.OVAL);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {

        holder.getView(R.id.view_circle).setBackground(strokeDrawable);
        holder.setText(R.id.tv_title, item.getTitle());
        // The item must carry a live bean, because getLiveBean() is dereferenced here and in
        // updateStateIcon without a check.
        holder.setText(R.id.tv_time, TimeUtils.formatTime(item.getLiveBean().getBegintime()));
        RCImageView ivBg = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);

        // One builder serves both images. The cover loads first with the 16:9 fallbacks; the same
        // builder is then changed to no placeholder or error image, blurred with 3 and 3, and
        // loaded into the background. Reversing the order would strip the cover's fallbacks.
        ImageLoader2.Builder builder = ImageLoader2.with(getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivImage);
        builder.placeholder(0).error(0).blur(3, 3).into(ivBg);

        updateOperateIcon(holder, item);
        updateStateIcon(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof Integer) {
                    Integer integer = (Integer) object;
                    // Only the integer payload 666 is acted on; other payloads change nothing
                    // here.
                    if (integer == 666) {
                        updateOperateIcon(holder, item);
                    }
                }
            }
        }
    }

    public final void updateOperateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        // In mode 1 the icon is hidden. In any other mode it shows the subscribed or unsubscribed
        // drawable, according to the manager's record for the item id.
        if (mode == 1) {
            ivOperate.setVisibility(View.GONE);
        } else {
            if (subscribeManager.isSubscribed(item.getId())) {
                ivOperate.setImageResource(R.drawable.ic_live_subscribe);
            } else {
                ivOperate.setImageResource(R.drawable.ic_live_no_subscribe);
            }
        }
    }

    public final void updateStateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivState = holder.getView(R.id.iv_state);
        int state = item.getLiveBean().getState();
        // State 1 shows the notice icon and 2 the living icon; any other value, such as 0 or 3,
        // shows the review icon.
        if (state == 1) {
            ivState.setImageResource(R.drawable.ic_live_notice);
        } else if (state == 2) {
            ivState.setImageResource(R.drawable.ic_live_living2);
        } else {
            ivState.setImageResource(R.drawable.ic_live_review);
        }
    }

}
