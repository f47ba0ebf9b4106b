/*
 * Binds the text through the one-picture holder, then fills two picture slots. With three files
 * the third is not shown, with one file the second slot is hidden, and a null list hides both
 * slots.
 */
package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;

/**
 * A question or answer with two pictures side by side.
 */
public class QuestionDetailTwoPicHolder extends QuestionDetailOnePicHolder {

    public QuestionDetailTwoPicHolder(QuestionDetailReplayAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, QueryQuestionDetailResponse data, int position) {
        super.bindData(holder, data, position);
        bindPictures(holder, data.getFiles(), R.id.iv_pic_1, R.id.iv_pic_2);
    }
}
