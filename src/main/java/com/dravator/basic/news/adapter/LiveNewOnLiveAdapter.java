/*
 * Binds live news items into item_live_on_live rows. Like the list adapter, it shows the HTML
 * title, the cover and a state badge. Every non-null row also plays the animated living indicator
 * on iv_tv_living through ImageViewHelper.showApng.
 */
package com.dravator.basic.news.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoadUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import apputils.ImageViewHelper;

public class LiveNewOnLiveAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewOnLiveAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_on_live, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        // A null item leaves the whole row untouched.
        if (item != null) {
            holder.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            // The animation is started on every bind, whatever the item's live state is.
            ImageViewHelper.showApng(getContext(), (ImageView) holder.getView(R.id.iv_tv_living), R.drawable.ic_living_apng, -1);
            RCImageView imageView = holder.getView(R.id.iv_image);
            ImageLoadUtils.load(getContext(), imageView, AppConfigUtils.getLesseeId(), item.getCoverImg(), R.drawable.vc_default_image_16_9);
            ImageView liveStateView = holder.getView(R.id.iv_state);
            // States 1, 2 and 3 select the notice, living and review badges. Any other value
            // shows no badge.
            switch (item.getLiveState()) {
                case 1:
                    liveStateView.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    liveStateView.setImageResource(R.drawable.ic_live_living2);

                    break;
                case 3:
                    liveStateView.setImageResource(R.drawable.ic_live_review);
                    break;
                default:
                    // Null removes a badge left on the recycled row by an earlier item.
                    liveStateView.setImageDrawable(null);
                    break;
            }
        }
    }
}
