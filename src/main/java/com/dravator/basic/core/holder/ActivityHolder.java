/*
 * Binds a live-activity list row: the HTML title is rendered with its first line indented, and the
 * activity type selects the badge background of tag_layout. The single bindData handles every row;
 * no state is kept between binds.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ActivityListAdapter;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

public class ActivityHolder extends BaseChannelHolder<ActivityListAdapter, XYBaseViewHolder, LiveActivityListResult> {

    public ActivityHolder(ActivityListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult data, int position) {
        // Html.fromHtml parses markup in the title. LeadingMarginSpan.Standard(first, rest)
        // indents only the first line, by 38dp converted to px, and later lines by 0.
        SpannableString spannableString = new SpannableString(Html.fromHtml(data.getTitle()));
        LeadingMarginSpan.Standard ls = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(38), 0);
        // The span runs from 0 to the full length, so the indent applies to the whole title.
        spannableString.setSpan(ls, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(spannableString);
        textView.setVisibility(View.VISIBLE);
        // Types 1 and 7 share the vote badge, 2 and 6 share the entry badge, 3 is survey, 4 is
        // lottery, and 5 or any other value falls through to the answer badge.
        switch (data.getType()) {
            case 1:
            case 7:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 2:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 3:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 4:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_lottery);
                break;
            case 6:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 5:
            default:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
                break;
        }
    }
}
