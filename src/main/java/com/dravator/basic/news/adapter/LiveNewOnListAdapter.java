/*
 * Binds live news items into item_live_on_list rows; the data is supplied after construction. Each
 * non-null item shows its title parsed as HTML, a relative start time and a cover loaded with the
 * lessee id. A state badge is chosen from the item's live state.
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

import app.filepicker.DateUtils2;

public class LiveNewOnListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    /**
     * No list is passed, so the adapter starts empty until data is set.
     */
    public LiveNewOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        if (item != null) {
            // Html.fromHtml parses tags and entities, so markup in a title shows as formatting
            // rather than raw text.
            holder.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            holder.setText(R.id.tv_time, DateUtils2.formatRelativeDateTime(item.getStartTime()));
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
                    // Rows are recycled, so this clears a previous item's badge that would
                    // otherwise remain.
                    liveStateView.setImageDrawable(null);
                    break;
            }
        }
    }
}
