/*
 * Shows question-and-answer entries. Each row renders the question text and the answer text from
 * HTML, each with its own leading icon. It also shows the department name and the submit time. The
 * layout id is fixed in the constructor, and convert does all the per-row work.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.utils.DateUtils2;

public class MinshengExpressAdapter extends BaseQuickAdapter<MinshengBean, XYBaseViewHolder> {


    public MinshengExpressAdapter() {
        super(R.layout.item_minsheng_express);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, MinshengBean item) {
        SpannableTextView tvAsk = holder.getView(R.id.tv_ask);
        SpannableTextView tvAnswer = holder.getView(R.id.tv_answer);
        // Both icons are resolved on each bind. When a drawable cannot be loaded, the text falls
        // back to plain setText, so the question and answer still appear without an icon.
        Drawable askSource = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_ask);
        Drawable answerSource = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_answer);
        if (null != askSource) {
            tvAsk.setTextWithIcon(Html.fromHtml(item.getContent()), askSource);
        } else {
            tvAsk.setText(Html.fromHtml(item.getContent()));
        }
        if (null != answerSource) {
            tvAnswer.setTextWithIcon(Html.fromHtml(item.getDescribe()), answerSource);
        } else {
            tvAnswer.setText(Html.fromHtml(item.getDescribe()));
        }
        tvAsk.setGravity(Gravity.TOP);
        tvAnswer.setGravity(Gravity.TOP);
        holder.setText(R.id.tv_depart, item.getDepartmentName());
        // The submit time is formatted as month-day hour:minute, with no year.
        holder.setText(R.id.tv_time, DateUtils2.formatTime(item.getSubmitTime(), "MM-dd HH:mm"));
    }

}
