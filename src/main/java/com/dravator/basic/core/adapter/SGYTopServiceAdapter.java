/*
 * Binds each ChannelBean to an item_child_channel cell, showing its logo and its name in white.
 * The logo comes from a local drawable when the thumb value resolves to one; otherwise it is
 * loaded remotely with a default placeholder. The logo is made square, and its side is derived
 * from the screen width. A null item is skipped, so a recycled cell keeps whatever it last showed.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class SGYTopServiceAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public SGYTopServiceAdapter(List<ChannelBean> data) {
        super(R.layout.item_child_channel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {

        if (null != item) {
            ImageView ivChannelLogo = (ImageView) helper.getView(R.id.iv_channel_logo);
            // getThumb() is tried first as a local drawable. The same value is treated as a remote
            // image source only when that lookup returns null.
            Drawable iconRes = ResourceUtils.getLocalDrawable(getContext(), item.getThumb());
            if (iconRes != null) {
                ivChannelLogo.setImageDrawable(iconRes);
            }else {
                ImageLoader2.loadImage(1, ivChannelLogo.getContext(), ivChannelLogo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            // Width is a quarter of what is left after subtracting SizeUtils.dp2px(255). For example, (1080
            // - 680) / 4 = 100.
            int with = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(255)) / 4;
            ViewGroup.LayoutParams params = ivChannelLogo.getLayoutParams();
            // The existing params object is changed in place. Width and height get the same value,
            // so the logo stays square at any screen width.
            params.height = params.width = with;
            TextView tvChannelName = (TextView) helper.getView(R.id.tv_channel_name);
            tvChannelName.setText(item.getName());
            // The text colour is forced to white on every bind, whatever the current theme.
            tvChannelName.setTextColor(Color.WHITE);
        }
    }
}
