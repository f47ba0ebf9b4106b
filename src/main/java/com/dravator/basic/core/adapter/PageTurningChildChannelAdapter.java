/*
 * Binds channels into a row layout chosen by the caller, filling a logo image and a name when the
 * layout has those views. Both views are looked up with getViewOrNull and skipped when absent, so
 * a layout with only one of them, or neither, still binds.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import com.dravator.basic.common.utils.ImageLoader2;

public class PageTurningChildChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public PageTurningChildChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        TextView tvChannelName = (TextView) helper.getViewOrNull(R.id.tv_channel_name);
        ImageView ivChannelLogo = (ImageView) helper.getViewOrNull(R.id.iv_channel_logo);
        if (ivChannelLogo != null) {
            ImageLoader2.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getThumb()).into(ivChannelLogo);
        }
        if (tvChannelName != null) {
            tvChannelName.setText(item.getName());
        }
    }
}
