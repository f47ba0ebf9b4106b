/*
 * Binds a LastPeriodBean to a cell of ReadNewsGradViewAdapter's period grid. The constructor hands
 * the adapter to BaseChannelHolder, and bindData sets the period's front page image and date.
 */
package com.dravator.basic.main.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ReadNewsGradViewAdapter;

/**
 * A newspaper period of the period grid: its front page and its date.
 */
public class ShowNewsPaperHolder extends BaseChannelHolder<ReadNewsGradViewAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(ReadNewsGradViewAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, LastPeriodBean data, int position) {
        // The period image goes to iv_img with vc_default_image_4_3 as the default, and the period
        // time to tv_title; position is unused.
        holder.setImgView(R.id.iv_img, data.getPeriodImg(), R.drawable.vc_default_image_4_3);
        holder.setText(R.id.tv_title, data.getPeriodTime());
    }
}
