/*
 * Maps each question-detail reply to one of three row layouts, each registered in the constructor
 * under item type 205, 206 or 207 with its own holder class. getItemType picks the row type for
 * each item, and getItemKey keys it by its id. Replies whose own type is 0 skip that choice and
 * get the public type field, which is set through setType.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

public class QuestionDetailReplayAdapter extends MultiItemRecyclerAdapter<QueryQuestionDetailResponse, XYBaseViewHolder> {
    public QuestionDetailReplayAdapter(Context context) {
        super(context);
        registerItemType(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        registerItemType(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        registerItemType(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);
    }

    /**
     * Stays 0 until setType is called.
     */
    public int type;

    // Items of type 0 use the adapter-wide type; others pick a layout by their picture count
    @Override
    public int getItemType(QueryQuestionDetailResponse o) {
        int replyType = o.getType();
        if (replyType != 0 ) {
            if (o.getFiles() != null) {
                int fileSize = o.getFiles().size();
                // Worked cases: a null file list, or sizes 0, 1, and 4 or more, fall to 205. Two
                // files give 206 and three give 207.
                switch (fileSize) {
                    case 0:
                    case 1:
                    default:
                        return 205;
                    case 2:
                        return 206;
                    case 3:
                        return 207;
                }
            }
            return 205;
        }
        return type;
    }

    @Override
    public String getItemKey(QueryQuestionDetailResponse item) {
        return item.getId();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
