/*
 * Binds a news item that may carry a channel: the channel's data fills the row, and when there is
 * none the item's own fields fill in for it.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.rft.R;

/**
 * A TV channel of a card: its cover, name and the programme on air.
 */
public class MASRftTVNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public MASRftTVNewsAdapter() {
        super(R.layout.item_mas_rft_tv_news);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        RadioTelevisionBean tv = item.getRadioTelevisionBean();
        ImageView image = helper.getView(R.id.iv_image);
        // Cover order: the channel's cover, else the item's small cover when the channel is
        // missing or its cover is empty.
        Glide.with(getContext()).load(tv == null || TextUtils.isEmpty(tv.getCoverImg()) ? item.getMCoverImg_s() : tv.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9).into(image);
        // Without a channel, the item's title stands in for the channel name.
        helper.setText(R.id.tv_channel_name, tv == null ? item.getTitle() : tv.getChannelName());
        String onAir = tv == null ? null : tv.getLiveProgramName();
        helper.setText(R.id.tv_program_name, onAir);
        // The live badge and the programme name hide together when nothing is on air, which
        // includes rows with no channel.
        helper.setGone(R.id.tv_live, TextUtils.isEmpty(onAir));
        helper.setGone(R.id.tv_program_name, TextUtils.isEmpty(onAir));
    }
}
