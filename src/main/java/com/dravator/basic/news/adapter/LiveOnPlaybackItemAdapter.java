/*
 * Binds each past-broadcast item in the review list: the title, a relative begin time and a cover.
 * The time view is shown only when TenantUtils.isTenantLowerO() returns true. Its text is set only
 * when the item carries a live bean; the begin time is formatted with
 * DateUtils2.formatRelativeMinute.
 */
package com.dravator.basic.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.filepicker.DateUtils2;

/**
 * 直播_正在热播_往期回顾adapter
 */
public class LiveOnPlaybackItemAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {
    public LiveOnPlaybackItemAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTime = helper.getTextView(R.id.tv_time);
        // Visibility is set on every bind, so a recycled row follows the current tenant check
        // instead of an earlier state.
        tvTime.setVisibility(TenantUtils.isTenantLowerO() ? View.VISIBLE : View.GONE);
        NewsLiveBean liveBean = item.getLiveBean();
        if (liveBean != null) {
            tvTime.setText(DateUtils2.formatRelativeMinute(liveBean.getBegintime()));
        }
        RCImageView rcImageView = helper.getView(R.id.iv_pic);
        // The cover is read from the news item rather than its live bean, and the 16:9 default
        // drawable is passed to ImageLoader2.
        ImageLoader2.loadImage(helper.itemView.getContext(), rcImageView, AppConfigUtils.getImageBaseUrl(), item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);

    }
}
