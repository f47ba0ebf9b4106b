/*
 * Binds community channel entries into the same cell layout that ChildChannelAdapter uses. The
 * icon is a square of SizeUtils.dp2px(48) in aging mode and SizeUtils.dp2px(36) otherwise, the
 * image is loaded from the item's path, and the name is capped at 5 ems.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

public class ChildChannelBbsAdapter extends BaseRecyclerAdapter<CommunityChannelBean, XYBaseViewHolder> {

    public ChildChannelBbsAdapter(Context context, List<CommunityChannelBean> datas) {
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
    public void bindItem(XYBaseViewHolder holder, int i, CommunityChannelBean channelBean) {
        if(channelBean == null){
            return;
        }
        ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
        ViewGroup.LayoutParams lp = ivLogo.getLayoutParams();
        // Read through SpUtils on each bind, so switching aging mode takes effect as rows are
        // bound again.
        boolean isAging = SpUtils.getBoolean(context, "KEY_AGING_VERSION", false);
        int itemSize = SizeUtils.dp2px(isAging ? 48 : 36);
        lp.width = itemSize;
        lp.height = itemSize;
        ivLogo.setLayoutParams(lp);
        // The default square image is both the placeholder and the error image.
        ImageLoader.loadImage(1, holder.getContext(), ivLogo, channelBean.getPath(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        TextView textView = holder.getTextView(R.id.tv_channel_name);
        // Limits the name view to a width of 5 ems.
        textView.setMaxEms(5);
        textView.setText(channelBean.getName());
    }
}
