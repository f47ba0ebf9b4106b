/*
 * Feeds AnswerBean items into a multi-item list with a single view type, 0, which the constructor
 * binds to the item_answer layout and AnswerHolder. Each item's id serves as its key.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.AnswerHolder;

public class AnswerAdapter extends MultiItemRecyclerAdapter<AnswerBean, XYBaseViewHolder> {

    public AnswerAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.item_answer, AnswerHolder.class);
    }
    @Override
    public int getItemType(AnswerBean answerBean) {
        return 0;
    }

    @Override
    public String getItemKey(AnswerBean answerBean) {
        return answerBean.getId();
    }
}
