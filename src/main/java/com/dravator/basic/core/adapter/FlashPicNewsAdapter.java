/*
 * Binds picture news into item_news_flash_pic: a title plus a cover image chosen by the channel
 * key and shaped by the list ratio, both fixed at construction.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import nav.ImageRatioHelper;

public class FlashPicNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Passed to getChannelCoverImg to choose which cover URL each item shows.
     */
    public final String channelKey;
    /**
     * A ConstraintLayout ratio string, also turned into the image type used for loading.
     */
    public final String listRatio;

    public FlashPicNewsAdapter(String channelKey, String listRatio) {
        super(R.layout.item_news_flash_pic);
        this.channelKey = channelKey;
        this.listRatio = listRatio;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RCImageView ivImg = helper.getView(R.id.iv_img);
        // With an empty ratio the layout params are left as they are, so the image keeps its
        // layout's own ratio.
        if (!TextUtils.isEmpty(listRatio)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
            params.dimensionRatio = listRatio;
            ivImg.setLayoutParams(params);
        }
        // Computed from listRatio on every bind, even when listRatio is empty.
        int type = ImageRatioHelper.getInstance().getImageType(listRatio);
        ImageLoader2.loadTypedImage(getContext(), ivImg, AppConfigUtils.getImageMode(), item.getChannelCoverImg(channelKey), type);
    }
}
