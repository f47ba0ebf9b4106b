/*
 * Binds push messages: a title that is hidden when empty, and a time that is the scheduled timing
 * when isTiming is 1, or the creation time otherwise.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

public class PushMessageAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {

    public PushMessageAdapter() {
        super(R.layout.list_item_push_message);
    }

    @Override
    public void convert(BaseViewHolder helper, PushMsgChildEntity item) {
        if(TextUtils.isEmpty(item.getTitle())){
            // The text is cleared as well as hidden, and the else branch shows it again, so a
            // recycled row never keeps an old title.
            helper.setText(R.id.tv_push_title, "");
            helper.setGone(R.id.tv_push_title,true);
        }else{
            helper.setText(R.id.tv_push_title, item.getTitle());
            helper.setGone(R.id.tv_push_title,false);

        }
        // Any value other than 1, such as 0, falls back to the creation time.
        if(item.getIsTiming()==1){
            helper.setText(R.id.tv_push_msg_time, item.getTiming());
        }else{
            helper.setText(R.id.tv_push_msg_time, item.getCreatetime());
        }
    }
}
