/*
 * Binds menu entries: a square icon sized by iconSize, a label, and a red dot. The icon comes from
 * a local drawable resource when getItem_pic() is positive. Otherwise it is loaded from the
 * channel bean's thumbnail URL through ImageLoader2, with the 1:1 default image used while loading
 * and on error.
 */
package com.dravator.basic.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import com.dravator.basic.common.utils.ImageLoader2;

public class MeItemAdapter extends BaseQuickAdapter<MeItemBean, XYBaseViewHolder> {

    /**
     * Size in pixels, applied to both width and height. The first two constructors leave it at 0,
     * which means 24dp.
     */
    public int iconSize;

    public MeItemAdapter() {
        super(R.layout.item_me);
    }

    public MeItemAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }

    public MeItemAdapter(@Nullable List<MeItemBean> data,int iconSize) {
        super(R.layout.item_me, data);
        this.iconSize = iconSize;
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, MeItemBean item) {
        ImageView imageView = helper.getView(R.id.iv_me);
        // The cast requires the icon's parent in item_me to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // When iconSize is 0, width and height both fall back to SizeUtils.dp2px(24f). Otherwise both take
        // iconSize, so the icon stays square.
        params.width = iconSize==0?SizeUtils.dp2px(24f):iconSize;
        params.height =iconSize==0?SizeUtils.dp2px(24f):iconSize;
        imageView.setLayoutParams(params);
        // A resource id of 0 or less switches to the URL path, which then needs getChannelBean()
        // to be non-null.
        if (item.getItem_pic() > 0) {
            imageView.setImageResource(item.getItem_pic());
        } else {
            ImageLoader2.with(helper.itemView.getContext())
                    .load(item.getChannelBean().getThumb())
                    .placeholder(R.drawable.vc_default_image_1_1)
                    .error(R.drawable.vc_default_image_1_1)
                    .into(imageView);
        }
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getItem_txt());
        ImageView imageRedDotView = helper.getView(R.id.iv_red_dot);
        // GONE rather than INVISIBLE, so a row without the dot keeps no space for it.
        imageRedDotView.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);
    }

}
