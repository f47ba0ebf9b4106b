/*
 * Binds one channel entry per cell. It sets the icon's square size from aging mode or tenant
 * flags, shows a local drawable or loads the thumb through ImageLoader, and sets the name, with a
 * smaller text size when one tenant option is on. The size is worked out again on every bind.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

public class ChildChannelAdapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    public ChildChannelAdapter(Context context, List<ChannelBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_channel;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, ChannelBean channelBean) {
        if(channelBean == null){
            return;
        }
        ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
        ViewGroup.LayoutParams lp = ivLogo.getLayoutParams();
        int itemSize = SizeUtils.dp2px(36);
        // The first matching flag wins, so aging mode overrides every tenant option. Without any
        // flag the size is SizeUtils.dp2px(36).
        if(SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)){
            itemSize = SizeUtils.dp2px(48);
        }else if(TenantUtils.useSmallChannelIcon()){
            itemSize = SizeUtils.dp2px(28);
        }else if(TenantUtils.useFiveColumnChannelIcon()){
            // Five columns share the width left after SizeUtils.dp2px(150). Example: 1080 width with 450
            // taken leaves 630, so each icon is 126.
            itemSize = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(150))/5;
        }else if(TenantUtils.useFiveColumnChannelIconWithMargin()){
            // The same split with SizeUtils.dp2px(175) taken away. If that is 525 on a 1080
            // screen, 555 is left and integer division gives 111 per icon.
            itemSize = (DensityUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(175))/5;
            LinearLayout linearLayout = holder.getView(R.id.ll_root);
            // ll_root's layout params must be MarginLayoutParams for this cast. The root gets 12
            // dp above and 4 dp below.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            marginLayoutParams.setMargins(0, (int) DensityUtils.dp2px(12), 0, (int) DensityUtils.dp2px(4));
            linearLayout.setLayoutParams(marginLayoutParams);
        }else if(TenantUtils.useLargeChannelIcon()){
            itemSize = SizeUtils.dp2px(48);
        }else if(TenantUtils.useChannelIconSize44()){
            itemSize = SizeUtils.dp2px(44);
        }else if(TenantUtils.useChannelIconSize39()){
            itemSize = SizeUtils.dp2px(39);
        }else if(TenantUtils.useChannelIconSize40()){
            itemSize = SizeUtils.dp2px(40);
        }

        // Width and height are set on every bind, so a recycled view never keeps a size from an
        // earlier bind.
        lp.width = itemSize;
        lp.height = itemSize;
        ivLogo.setLayoutParams(lp);

        Drawable drawable = ResourceUtils.getLocalDrawable(getContext(), channelBean.getThumb());
        if (drawable != null) {
            ivLogo.setImageDrawable(drawable);
        }else {
            // Unlike the other channel adapters here, the placeholder argument is 0. The default
            // square image is the error image.
            ImageLoader.loadImage(1, holder.getContext(), ivLogo, channelBean.getThumb(), 0, R.drawable.vc_default_image_1_1);
        }
        TextView textView = holder.getView(R.id.tv_channel_name);
        if (TenantUtils.useSmallChannelNameText()) {
            // setTextSize takes scaled pixels, so this is 11 sp. Without the flag, the size set by
            // the layout stays.
            textView.setTextSize(11);
        }
        textView.setText(channelBean.getName());
    }
}
