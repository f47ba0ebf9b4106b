/*
 * Binds prize records with icon, name, creation time, lottery name, and a tip or bind button. The
 * constructor registers the bind button, the prize card and the activity area for child clicks.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.me.R;

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListData, BaseViewHolder> {


    public PrizeListAdapter() {
        super(R.layout.recycler_item_prize_list);
        addChildClickViewIds(R.id.tv_bind,R.id.cl_prize_container,R.id.ll_activity_container);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrizeListData item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getImgPath()).into(imageView);
        // The name line joins the item code and the object name with a full-width colon.
        helper.setText(R.id.tv_name, item.getItemCode() + "：" + item.getObjName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_title, item.getLotteryName());
        // An expired prize shows the expired tip and hides the bind button. Otherwise the tip and
        // the bind button are both shown only when the phone is empty: phone "" shows both, and a
        // set phone hides both.
        if (item.isExpire()) {
            helper.setText(R.id.tv_tip, R.string.prize_already_expire);
            helper.setGone(R.id.tv_tip, false);
            helper.setGone(R.id.tv_bind, true);
        } else {
            helper.setText(R.id.tv_tip,R.string.unbind_phone_cant_shop);
            boolean isShowBind = TextUtils.isEmpty(item.getPhone());
            helper.setGone(R.id.tv_tip, !isShowBind);
            helper.setGone(R.id.tv_bind,!isShowBind);
        }
    }
}
