/*
 * Binds ChannelBean items to the item_child_channel layout in a BaseQuickAdapter. The logo comes
 * from a drawable resolved from the item's thumb. If none resolves, the image is loaded from the
 * item's icon with a default 1:1 image. The name is then written in white.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class WZServiceAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public WZServiceAdapter(@Nullable List<ChannelBean> data) {
        super(R.layout.item_child_channel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        ImageView logoIv = (ImageView) helper.getView(R.id.iv_channel_logo);
        TextView nameTv = (TextView) helper.getView(R.id.tv_channel_name);
        // A null drawable means thumb did not resolve to a drawable, which sends the logo to the
        // image-loading fallback.
        Drawable drawable = ResourceUtils.loadDrawable(getContext(), item.getThumb());
        if (drawable != null) {
            logoIv.setImageDrawable(drawable);
        } else {
            // The same default 1:1 drawable is passed in both drawable slots of the loader call.
            ImageLoader2.loadImage(1, getContext(), logoIv, item.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            name = item.getName();
        }
        helper.setText(R.id.tv_channel_name, name);
        // The white color is set on every bind, so a recycled row never keeps a different text
        // color.
        nameTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

}
