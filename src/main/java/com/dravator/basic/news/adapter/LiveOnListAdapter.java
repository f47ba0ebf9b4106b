/*
 * Fills the rows of the list below the now-playing carousel from news items that carry a live
 * bean. convert either blanks a row, when the live bean is absent, or fills it. A filled row gets
 * the HTML-decoded title, a relative begin time, the live cover and a state icon chosen from the
 * live state. Both the blank path and the filled path write all four bound views (title, time,
 * cover and state icon).
 */
package com.dravator.basic.news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.filepicker.DateUtils2;

/**
 * 直播_正在热播_下面列表adapter
 */
public class LiveOnListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        // Items without a live bean clear the title, time, cover and state icon before returning,
        // so a recycled row does not keep the content of the item it showed before.
        NewsLiveBean liveBean = item.getLiveBean();
        if (liveBean == null) {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_time, "");
            helper.setImageResource(R.id.iv_image, R.drawable.vc_default_image_16_9);
            helper.setImageDrawable(R.id.iv_state, null);
            return;
        }
        // Html.fromHtml turns markup in the title into styled text, so tags are rendered rather
        // than shown as literal characters.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // The begin time is read from the live bean, not the news item, and is formatted with
        // DateUtils2.formatRelativeMinute.
        helper.setText(R.id.tv_time, DateUtils2.formatRelativeMinute(liveBean.getBegintime()));
        RCImageView rcImageView = helper.getView(R.id.iv_image);
        // Unlike the carousel, this list reads the cover from the live bean's getMCoverImg_s
        // rather than from the news item.
        ImageLoader2.loadImage(getContext(), rcImageView, AppConfigUtils.getImageBaseUrl(), liveBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        ImageView stateImageView = helper.getView(R.id.iv_state);
        // Only states 1, 2 and 3 have icons; any other value shows no icon.
        switch (liveBean.getState()) {
            //直播状态（1：预告，2：直播，3：点播）
            case 1:
                stateImageView.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                stateImageView.setImageResource(R.drawable.ic_live_living2);
                break;
            case 3:
                stateImageView.setImageResource(R.drawable.ic_live_review);
                break;
            default:
                stateImageView.setImageDrawable(null);
                break;
        }
    }
}
