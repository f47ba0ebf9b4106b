package com.dravator.basic.subscribe.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;

import java.util.List;

/**
 * A question or one of its answers: who, when, what, and its picture (none or one).
 */
public class QuestionDetailOnePicHolder extends BaseChannelHolder<QuestionDetailReplayAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailOnePicHolder(QuestionDetailReplayAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, QueryQuestionDetailResponse data, int position) {
        holder.getTextView(R.id.tv_name).setText(data.getUserName());
        holder.getTextView(R.id.tv_time).setText(data.getCreateTime());
        holder.getTextView(R.id.tv_content).setText(data.getContent());
        bindPictures(holder, data.getFiles(), R.id.iv_pic_1);
    }

    /** Each picture view shows the file of its place; a view with no file is hidden. */
    public void bindPictures(XYBaseViewHolder holder, List<String> files, int... pictureIds) {
        for (int i = 0; i < pictureIds.length; i++) {
            boolean shown = files != null && i < files.size();
            holder.setVisibility(pictureIds[i], shown ? View.VISIBLE : View.GONE);
            if (shown) {
                holder.setImgView(pictureIds[i], files.get(i));
            }
        }
    }
}
