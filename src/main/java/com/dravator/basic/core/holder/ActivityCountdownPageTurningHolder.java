/*
 * Binds a countdown-activity carousel row: the activity list from the channel header feeds one
 * ActivityCountdownAdapter that the holder keeps across binds. Each bind clears the indicators,
 * styles them and chooses looping and margins by item count, then hands the adapter to the
 * carousel. Partial updates rebind fully when the integer payload 20020 arrives.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ActivityCountdownAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.carousel.CarouselView3;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 倒计时样式组件：走马式轮播
 */
public class ActivityCountdownPageTurningHolder extends BaseChannelHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {
    /**
     * Created on the first non-empty bind and reused afterwards. Its data is replaced on every
     * bind, but the click listener is installed only once.
     */
    private ActivityCountdownAdapter adapter;

    public ActivityCountdownPageTurningHolder(ChannelHeaderListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<ActivityCountdownResult.ActivityBean> itemData = (List<ActivityCountdownResult.ActivityBean>) data.getItemData();
        CarouselView3 cvCountdownActivity = (CarouselView3) holder.findViewById(R.id.cv_countdown_activity);
        //清空指示器
        cvCountdownActivity.clearIndicators();
        // Indicators are cleared before this check, so a null or empty list returns without
        // setting pages or indicator colours.
        if (itemData == null || itemData.isEmpty()) {
            return;
        }

        // 轮播逻辑
        if (adapter == null) {
            adapter = new ActivityCountdownAdapter(itemData);
            // A tap opens the bean's link in a web page only when the link is non-empty; other
            // taps do nothing.
            adapter.setOnItemClickListener((bean, position1) -> {
                String link = bean.getLink();
                if (!TextUtils.isEmpty(link)) {
                    NavigationHelper.openWebUrl(holder.getContext(), link);
                }
            });
        }
        //指示器样式
        cvCountdownActivity.setIndicatorColors(Color.parseColor("#ffdedede"), AppThemeInstance.getInstance().getThemeColor2());
        // With two or more items the carousel loops and shows indicators. Tenant P1 sets a 4
        // indicator bottom margin; others set a 10 carousel bottom margin. A single item disables
        // looping, zeroes the margin and hides indicators.
        if (itemData.size() > 1) {
            if (TenantUtils.isTenantP1()) {
                cvCountdownActivity.setIndicatorsBottomMargin(4);
            } else {
                cvCountdownActivity.setCarouselBottomMargin(10);
            }
            cvCountdownActivity.setInfinite(true);
            cvCountdownActivity.setIndicatorsVisibility(View.VISIBLE);
        } else {
            cvCountdownActivity.setInfinite(false);
            cvCountdownActivity.setCarouselBottomMargin(0);
            cvCountdownActivity.setIndicatorsVisibility(View.GONE);
        }
        // The data is set before setPages, so the carousel receives an adapter that already holds
        // the current list.
        adapter.setData(itemData);
        cvCountdownActivity.setPages(adapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData itemData, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, itemData, position, payloads);
        // Only an Integer payload equal to 20020 triggers a full bindData. Any other payload gets
        // only the base handling from super.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    //动态刷新，重新绑定数据
                    if ((Integer) payload == 20020) {
                        bindData(holder, itemData, position);
                    }
                }
            }
        }
    }
}
