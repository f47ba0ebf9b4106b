/*
 * Binds each live channel to a row. Glide loads the small cover, or the full one when the small is
 * empty. The title falls back to the channel name, and the on-air line is removed when nothing is
 * on air.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * One row per live radio/TV channel: cover, channel title and the programme on air.
 */
public class MASRadioLiveAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    public MASRadioLiveAdapter() {
        super(R.layout.rft_item_live_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RTFLiveBean item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        // The small cover wins; the full cover is the fallback when the small one is empty.
        String img = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        // The same 16:9 default image shows while loading and when the load fails.
        Glide.with(getContext())
                .load(img)
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(cover);
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? item.getChannelName() : item.getTitle());
        helper.setText(R.id.tv_program, item.getLiveProgramName());
        // When there is no programme on air the line is removed from the layout, not just left
        // blank.
        helper.setGone(R.id.tv_program, TextUtils.isEmpty(item.getLiveProgramName()));
    }
}
