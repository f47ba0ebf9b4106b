/*
 * Binds a row of child channels, each a fixed-width cell holding an icon and a name, all drawn
 * with a single layout.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class DgActivityChildChannelAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {
    /**
     * Cell width in px, computed once from the window width at construction.
     */
    public int logoWidth;

    public DgActivityChildChannelAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
        // Dividing by 5.4 fits about five and a half cells across: a 1080px window gives 200px.
        logoWidth = (int) (DensityUtils.getWindowWidth(context) / 5.4);
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_dg_activity_mid_channel;
    }

    /**
     * Always type 0, so getItemLayoutId is only ever asked for that one type.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        // A null entry leaves the recycled cell showing whatever it held before.
        if (item == null) {
            return;
        }
        ImageView ivLogo = holder.getView(R.id.iv_channel_logo);

        LinearLayout llRoot = holder.getView(R.id.ll_root);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llRoot.getLayoutParams();
        layoutParams.width = logoWidth;

        // The thumb value is first tried as the name of a bundled drawable. Only when none matches
        // is it loaded through ImageLoader2, with the 1:1 default image as both placeholder and
        // error image.
        Drawable iconDrawable = ResourceUtils.getDrawableByName(getContext(), item.getThumb());
        if (iconDrawable != null) {
            ivLogo.setImageDrawable(iconDrawable);
        } else {
            ImageLoader2.loadImageWithDefaults(1, holder.getContext(), ivLogo, item.getThumb(),R.drawable.vc_default_image_1_1,R.drawable.vc_default_image_1_1);
        }
        TextView tvChannelName = holder.getView(R.id.tv_channel_name);
        tvChannelName.setText(item.getName());
    }
}
