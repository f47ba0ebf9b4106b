/*
 * Binds each ChannelBean to the same item_child_channel cell with a logo and a name. Only when
 * TenantUtils.isTenantJ1() is true is the logo resized into a square sized from the screen width;
 * for other tenants it keeps its size from the layout. A local drawable resolved from the thumb
 * value takes precedence; otherwise the icon value is loaded remotely.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

public class SGYZxshqAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {


    public SGYZxshqAdapter(@Nullable List<ChannelBean> data) {
        super(R.layout.item_child_channel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {

        ImageView view = (ImageView) helper.getView(R.id.iv_channel_logo);
        if(TenantUtils.isTenantJ1()){
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Width is a fifth of what is left after subtracting SizeUtils.dp2px(185). For example, (1080 -
            // 330) / 5 = 150.
            int with = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(185)) / 5;
            params.height = params.width = with;
            // The params are applied back explicitly, so the view is laid out again at the new
            // square size.
            view.setLayoutParams(params);
        }
        Drawable iconRes = ResourceUtils.getLocalDrawable(getContext(), item.getThumb());
        if (iconRes != null) {
            view.setImageDrawable(iconRes);
        } else {
            // The remote load reads getIcon(), while the local lookup above reads getThumb(). The
            // 1:1 default image is passed for both drawable arguments.
            ImageLoader2.loadImage(1, getContext(), view, item.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }

        String name = item.getName();
        if(TextUtils.isEmpty(name)){
            name =item.getName();
        }
        // The name is set even when empty, which clears any text left in a recycled cell.
        helper.setText(R.id.tv_channel_name, name);


    }
}
