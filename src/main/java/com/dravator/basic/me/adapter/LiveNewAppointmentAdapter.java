/*
 * Binds live-stream appointment rows. Each row gets a shared ringed circle background, its title
 * and relative start time, an optional countdown, a cover image drawn twice (sharp and blurred), a
 * subscribe button and a state icon. The constructor fixes the list mode in type, which only
 * updateOperateButton reads, and registers iv_operate for child clicks. Subscription state comes
 * from the LocalDataManager built in the constructor. A partial refresh with the Integer payload
 * 666 redraws only the subscribe button, so subscription changes don't need a full rebind.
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
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

/**
 * 新版直播预约列表适配器
 */
public class LiveNewAppointmentAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewAppointmentAdapter(Context context, int type) {
        super(R.layout.item_live_appointment);
        this.type = type;
        subscribeManager = new LocalDataManager(context);
        // Builds one drawable that every row shares; it needs the context only for the white fill
        // colour.
        initCircleBackground(context);
        addChildClickViewIds(R.id.iv_operate);
    }

    public LocalDataManager subscribeManager;

    public GradientDrawable circleDrawable;
    /**
     * Final, so every row in one adapter takes the same branch in updateOperateButton.
     */
    public final int type;

    /**
     * 初始化圆形背景
     */
    private void initCircleBackground(Context context) {
        circleDrawable = new GradientDrawable();
        // The 1.5dp stroke is converted to pixels and cast to int, so any fractional pixel is
        // dropped. The theme colour is read once here, so a theme change after construction does
        // not reach this adapter.
        circleDrawable.setStroke((int) DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColor2());
        circleDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        circleDrawable.setShape(GradientDrawable.OVAL);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        // 设置圆形背景
        View circleView = helper.getView(R.id.view_circle);
        // The same GradientDrawable instance goes on every row's circle view, so any change made
        // to circleDrawable shows in all rows at once.
        circleView.setBackground(circleDrawable);

        // 设置标题
        helper.setText(R.id.tv_title, item.getTitle());

        // 设置预约时间
        String startTime = item.getStartTime();
        // The start time is parsed once to milliseconds and used as the countdown end. The time
        // label is formatted from the raw string instead.
        long startTimeLong = app.filepicker.DateUtils2.parseToMillis(startTime);
        helper.setText(R.id.tv_time, app.filepicker.DateUtils2.formatRelativeDateTime(startTime));

        // 倒计时
        CountdownTextView countDownView = helper.getView(R.id.tv_count_down);
        if (AppConfigUtils.isShowLiveCountdown()) {
            long between = DateUtils2.millisUntil(startTimeLong);
            // A value of zero or less means the start time has already been reached, so no
            // countdown is shown. For example, a start one hour ago gives a negative value and the
            // view is hidden.
            if (between <= 0) {
                countDownView.setVisibility(View.GONE);
            } else {
                countDownView.setVisibility(View.VISIBLE);
                // Each bind gives the recycled view this row's end time and a fresh listener, then
                // starts it. onFinish hides the view once the countdown runs out.
                countDownView.setEndTime(startTimeLong).setOnCountdownListener(new CountdownTextView.OnCountdownListener() {
                    @Override
                    public void onFinish() {
                        // 倒计时结束后隐藏倒计时
                        countDownView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTick(long remainingMillis, long totalMillis) {
                        // Each tick rewrites the whole label from the remaining milliseconds, so
                        // the text always tracks the live countdown.
                        countDownView.setText("开播倒计时：" + app.filepicker.DateUtils2.formatDaysDuration(remainingMillis));
                    }
                }).start();
            }
        } else {
            countDownView.setVisibility(View.GONE);
        }
        // 设置图片
        RCImageView bgImageView = helper.getView(R.id.iv_background);
        RCImageView imageView = helper.getView(R.id.iv_image);
        // The builder is set up once with the cover URL and the 16:9 default image, then loaded
        // into the foreground view.
        ImageLoader2.Builder imageRequestBuilder = ImageLoader2.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        imageRequestBuilder.into(imageView);
        // The same builder is reused for the blurred backdrop, with placeholder and error reset to
        // 0 and blur(3, 3) added. These settings come after the foreground into() call so that
        // they belong to the backdrop request.
        imageRequestBuilder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(bgImageView);


        // 设置预约按钮状态
        updateOperateButton(helper, item);
        //直播状态
        updateLiveStateIcon(helper, item);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // Only Integer payloads equal to 666 are acted on; any other payload in the list is
        // ignored.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int actionType = (Integer) payload;
                    // 666：只刷新预约按钮
                    if (actionType == 666) {
                        updateOperateButton(helper, item);
                    }
                }
            }
        }
    }

    /**
     * Types 1 and 3 hide the button. Type 2 shows the subscribed icon when subscribed. Any other
     * type, such as 0, shows the cancel icon when subscribed. Whenever the item is not subscribed,
     * res keeps the not-subscribed default. Because type is final, a hidden button never needs to
     * be made visible again.
     */
    public final void updateOperateButton(BaseViewHolder helper, LiveNewBean item) {
        ImageView operateButton = helper.getView(R.id.iv_operate);
        int res = R.drawable.ic_live_no_subscribe;
        if (type == 1 || type == 3) {
            operateButton.setVisibility(View.GONE);
        } else {
            if (type == 2) {
                boolean isSubscribed = subscribeManager.isSubscribed(item.getId());
                if (isSubscribed) {
                    res = R.drawable.ic_live_subscribe;
                }
            } else {
                boolean isSubscribed = subscribeManager.isSubscribed(item.getId());
                if (isSubscribed) {
                    res = R.drawable.ic_live_subscribe_cancel;
                }
            }
            operateButton.setImageResource(res);

        }
    }

    /**
     * 更新直播状态图标
     *
     * @param helper   ViewHolder
     * @param liveItem 直播项数据
     */
    public final void updateLiveStateIcon(BaseViewHolder helper, LiveNewBean liveItem) {
        ImageView stateIcon = helper.getView(R.id.iv_state);
        int liveState = liveItem.getLiveState();

        // 1 shows the preview icon and 2 the live icon; 0 and any other value fall to the review
        // icon.
        switch (liveState) {
            case 1:
                // 预告 - 显示预告图标
                stateIcon.setImageResource(R.drawable.ic_live_preview);
                break;
            case 2:
                // 开播中 - 显示直播中图标
                stateIcon.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                // 其他状态 - 显示回顾图标
                stateIcon.setImageResource(R.drawable.ic_live_review);
                break;
        }

    }
}
