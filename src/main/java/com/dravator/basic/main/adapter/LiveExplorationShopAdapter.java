/*
 * Binds live-stream entries into a compact avatar row. Each item's icon is loaded into a rounded
 * image view. A live badge and a background ring appear only while the live state is 2, and the
 * display name is cut to three characters.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import apputils.ImageViewHelper;

public class LiveExplorationShopAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveExplorationShopAdapter(List<LiveNewBean> beanList) {
        super(R.layout.item_live_exploration_shop, beanList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean liveNewBean) {
        RCImageView ivPic = (RCImageView) helper.getView(R.id.iv_pic);
        // A null icon becomes an empty string, so the loader always receives a non-null string.
        String liveIcon = liveNewBean.getLiveIcon() == null ? "" : liveNewBean.getLiveIcon();//用户头像
        ImageLoader2.loadImage(1, getContext(), ivPic, liveIcon, R.drawable.ic_anchor_avatar, R.drawable.ic_anchor_avatar);
        // When the entry isn't live, the background is set to null, which clears any ring left on
        // a recycled view.
        ivPic.setBackground(liveNewBean.getLiveState() == 2 ? ContextCompat.getDrawable(getContext(), R.drawable.shape_live_head_bg) : null);
        ImageViewHelper.showApng(getContext(), (ImageView) helper.getView(R.id.iv_state), R.drawable.ic_live_exploration, -1);
        helper.setVisible(R.id.iv_state, liveNewBean.getLiveState() == 2);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        // Only a null user name falls back to the title; an empty name is kept.
        String liveUserName = liveNewBean.getLiveUserName() == null ? liveNewBean.getTitle() : liveNewBean.getLiveUserName(); //用户名称
        // Names longer than three characters are cut, so "ABCDE" becomes "ABC…". Null, empty or
        // short names pass through unchanged.
        liveUserName = !TextUtils.isEmpty(liveUserName) && liveUserName.length() > 3 ? liveUserName.substring(0, 3) + "…" : liveUserName;
        tvTitle.setText(liveUserName);
    }
}
