/*
 * Binds recommended live news into cards with a cover, a title and a state badge. The cover view
 * first goes through ImageViewHelper.loadWithRatio with a 16:9 ratio string. ImageLoadUtils then
 * loads the cover with the lessee id.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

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

public class LiveNewRecommendAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewRecommendAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_recommend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        RCImageView imageView = holder.getView(R.id.iv_pic);
        ImageViewHelper.getInstance().loadWithRatio(getContext(), imageView, 2, "16:9", 47);
        ImageLoadUtils.load(getContext(), imageView, AppConfigUtils.getLesseeId(), item.getCoverImg(), R.drawable.vc_default_image_16_9);
        TextView tvTitle = holder.getView(R.id.tv_title);
        // The title is set as plain text, so any HTML in it appears literally, unlike in
        // LiveNewOnListAdapter.
        tvTitle.setText(item.getTitle());
        ImageView liveStateView = holder.getView(R.id.iv_state);
        // States 1, 2 and 3 select the notice, living and review badges. Other values show no
        // badge.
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
                // Clearing the drawable keeps a recycled card from showing an earlier item's
                // badge.
                liveStateView.setImageDrawable(null);
                break;
        }
    }

}
