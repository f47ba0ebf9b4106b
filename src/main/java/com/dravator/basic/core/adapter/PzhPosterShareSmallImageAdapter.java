/*
 * Shows one poster thumbnail per item in a list, loaded with Glide from the item's path into
 * iv_image of item_pzh_share_small_image.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.SharePosterBean;

/**
 * 海报分享-小图
 */
public class PzhPosterShareSmallImageAdapter extends BaseQuickAdapter<SharePosterBean, BaseViewHolderKt> {

    public PzhPosterShareSmallImageAdapter() {
        super(R.layout.item_pzh_share_small_image);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolder, SharePosterBean sharePosterBean) {

        ImageView image = baseViewHolder.getView(R.id.iv_image);

        String path = sharePosterBean.getPath();
        // An empty or null path clears the view's Glide request and image, so a recycled holder
        // does not keep showing the previous item's poster.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext()).load(path).into(image);
        } else {
            Glide.with(getContext()).clear(image);
        }
    }
}
