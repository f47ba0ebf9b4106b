/*
 * Loads each ChannelBean's thumbnail into the item's iv_img in a fixed layout; no text is bound.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

public class ZZGYAskPoliticsMidNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
    public ZZGYAskPoliticsMidNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ChannelBean bean) {
        // vc_default_image_1_1 is passed for both fallback slots; getContext is the context
        // BaseQuickAdapter holds for this adapter.
        ImageLoader2.loadImageWithPlaceholder(1, getContext(), (ImageView) holder.getView(R.id.iv_img), bean.getThumb(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

    }

}
