/*
 * Binds an activity row from the RftActivityListResult model in the same way as the live variant:
 * the activity name, parsed as HTML, is shown with a 38dp first-line indent, and the activity type
 * picks the tag_layout badge. It keeps no state between binds.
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
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityRftHolder extends BaseChannelHolder<ActivityListAdapter, XYBaseViewHolder, RftActivityListResult> {

    public ActivityRftHolder(ActivityListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult data, int position) {
        // The activity name can carry HTML markup. The leading margin span indents only the first
        // line; wrapped lines start at 0.
        SpannableString spannableString = new SpannableString(Html.fromHtml(data.getActivityName()));
        LeadingMarginSpan.Standard ls = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(38), 0);
        spannableString.setSpan(ls, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView = holder.getTextView(R.id.tv_title);
        textView.setText(spannableString);
        textView.setVisibility(View.VISIBLE);
        // This mapping matches the live holder with one addition: type 15 also uses the survey
        // badge, like 3. For example, 6 gives entry, 7 gives vote, and an unknown 9 gives answer.
        switch (data.getActivityType()) {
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
            case 15:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 5:
            default:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
                break;
        }
    }
}
