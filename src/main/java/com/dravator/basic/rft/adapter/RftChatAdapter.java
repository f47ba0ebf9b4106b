/*
 * Shows chat messages in three row types chosen by resource type: 1 uses the picture layout, 2 the
 * audio layout, and any other value the text layout, all bound by RftChatHolder. The comment icons
 * on both sides report clicks and long clicks to the adapter's child listeners, and each item is
 * keyed by its message id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChatHolder;

public class RftChatAdapter extends MultiItemRecyclerAdapter<MessageBean, XYBaseViewHolder> {

    public RftChatAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.rft_chat_item, RftChatHolder.class);
        registerItemType(1, R.layout.rft_chat_picture_item, RftChatHolder.class);
        registerItemType(2, R.layout.rft_chat_audio_item, RftChatHolder.class);
        addChildClickViewIds(R.id.iv_right_comment, R.id.iv_left_comment);
        addChildLongClickViewIds(R.id.iv_right_comment, R.id.iv_left_comment);
    }

    @Override
    public String getItemKey(MessageBean item) {
        return item.getId();
    }

    @Override
    public int getItemType(MessageBean item) {
        // Only 1 and 2 have their own layouts; a resource type of 0, 3 or any other value falls
        // through to the text row.
        if (item.getResourceType() == 1) {
            return 1;
        }
        if (item.getResourceType() == 2) {
            return 2;
        }
        return 0;
    }
}
