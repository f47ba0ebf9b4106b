/*
 * Shows channel names as rounded labels. Every row of one adapter instance shares one of two
 * background drawables, chosen by the flag given at construction.
 */
package com.dravator.basic.core.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class SGYMhwyAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    /**
     * 为 true 时背景使用 ff8f74，否则使用 72afff
     */
    public final boolean highlighted;

    public SGYMhwyAdapter(List<ChannelBean> data, boolean highlighted) {
        super(R.layout.item_sgy_mhwy_list, data);
        // The flag is final, so a list that needs the other background needs another adapter
        // instance.
        this.highlighted = highlighted;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ChannelBean newsItemBean) {
        // A null channel is skipped. Otherwise the background is set on every bind, so a recycled
        // row always takes this adapter's style.
        if (newsItemBean != null) {
            TextView channelName = (TextView) baseViewHolder.getView(R.id.tv_channel_name);
            channelName.setText(newsItemBean.getName());
            if (highlighted) {
                channelName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_8_ff8f74));
            } else {
                channelName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_8_72afff));
            }
        }
    }
}
