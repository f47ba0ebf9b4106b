/*
 * Renders the left-hand category list of a two-pane institution picker. Each row shows a name cut
 * to four characters. The row at selectedPosition is highlighted with a background, blue bold text
 * and a visible marker line. setSelectedPosition moves the highlight and redraws every row.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.main.R;

public class InstitutionLeftAdapter extends BaseQuickAdapter<InstitutionBean, XYBaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before the user picks one.
     */
    public int selectedPosition = 0;

    public InstitutionLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, InstitutionBean item) {
        TextView tv = helper.getTextView(R.id.tv_title);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_root);
        View viewPoint = helper.getView(R.id.view_line);
        String name = item.getName();
        // Names longer than four characters are shortened with an ellipsis
        if (!NumberFormatUtils.isEmpty(name)) {
            if (name.length() > 4) {
                // For example, the six-character name "ABCDEF" becomes "ABCD" passed into the
                // three_point format string.
                tv.setText(String.format(getContext().getString(R.string.three_point), item.getName().substring(0, 4)));
            } else {
                tv.setText(item.getName());
            }
        } else {
            // An empty or null name is set as-is, with no shortening.
            tv.setText(item.getName());
        }
        if (selectedPosition == helper.getItemPosition()) {
            linearLayout.setBackgroundResource(R.color.login_register_bg);
            tv.setBackgroundResource(R.color.login_register_bg);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewPoint.setVisibility(View.VISIBLE);
        } else {
            // Each style property set in the selected branch is reset here, because holders are
            // reused across positions.
            linearLayout.setBackgroundResource(R.color.transparent);
            viewPoint.setVisibility(View.INVISIBLE);
            tv.setBackgroundResource(R.color.transparent);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The full refresh redraws both the old and the new selected row.
        notifyDataSetChanged();
    }
}
