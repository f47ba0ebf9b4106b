/*
 * Binds live-stream entries into policy-page rows. Each row has a title, a state badge and a cover
 * image loaded with a 16:9 placeholder.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;

import com.dravator.basic.common.utils.ImageLoader;

public class PolicyLiveAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public PolicyLiveAdapter() {
        super(R.layout.item_live_bh_policy);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveNewBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        int liveState = item.getLiveState();
        // States 1, 2 and 3 each set their own label and background. Any other value leaves both
        // unchanged, so a recycled row keeps its earlier badge.
        if (liveState == 1) {
            tvState.setText(getContext().getString(R.string.string_trail_notice));
            tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_trail_notice));
        } else if (liveState == 2) {
            tvState.setText(getContext().getString(R.string.string_living));
            tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_living));
        } else if (liveState == 3) {
            tvState.setText(getContext().getString(R.string.string_review));
            tvState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_review));
        }
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
        // The placeholder ratio matches the cover slot in item_live_bh_policy.
        ImageLoader.with(getContext()).placeholder(R.drawable.vc_default_image_16_9).load(item.getCoverImg())
                .into(ivImage);
    }
}
