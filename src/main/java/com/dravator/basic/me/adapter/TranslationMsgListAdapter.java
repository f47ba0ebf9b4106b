/*
 * Reuses the push message row layout for translation messages, putting the content in the title
 * view and the creation time in the time view.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.TranslationMsgListBean;
import com.dravator.basic.me.R;

public class TranslationMsgListAdapter extends BaseQuickAdapter<TranslationMsgListBean, BaseViewHolder> {

    public TranslationMsgListAdapter() {
        super(R.layout.list_item_push_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TranslationMsgListBean item) {
        // Empty or null content writes "" rather than hiding the view. This adapter never changes
        // visibility, so the title view keeps its layout visibility.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_push_title, "");
        } else {
            helper.setText(R.id.tv_push_title, item.getContent());
        }
        helper.setText(R.id.tv_push_msg_time, item.getCreateTime());
    }
}
