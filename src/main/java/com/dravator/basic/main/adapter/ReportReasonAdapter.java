/*
 * Lists report reasons with a check icon on each row and gathers the selected ones into one
 * comma-separated string. The base class is given the layout id, a ViewHolder factory and convert
 * for binding each row. items holds the same list passed to the constructor, so toggling
 * isSelected on an entry elsewhere changes what convert and getSelectedReasons see.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.List;

import report.ReportReason;

public class ReportReasonAdapter extends BaseBeautyAdapter<ReportReason, ReportReasonAdapter.ViewHolder> {
    public List<ReportReason> items;
    public String keyword = "";

    public ReportReasonAdapter(Context context, List<ReportReason> items) {
        super(context, items);
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_report;
    }

    public List<ReportReason> getDatas() {
        return items;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, ReportReason item, int position) {
        // Selected rows use the blue check when the app theme is blue, else the default check;
        // unselected rows use the normal icon.
        holder.checkView.setImageResource(item.isSelected() ? (AppThemeInstance.getInstance()
                .isBlueThemeColor() ? R.drawable.live_report_checked_blue : R.drawable.live_report_checked) :
                                                  R.drawable.live_report_normal);
        holder.reasonView.setText(item.getType());
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Appends each selected type followed by a comma, then drops the final character. Example: A
     * and C selected builds "A,C," and returns "A,C"; nothing selected returns an empty string.
     */
    public String getSelectedReasons() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                sb.append(items.get(i).getType());
                sb.append(",");
            }
        }
        String temp = sb.toString();
        if (temp.contains(",")) {
            return temp.substring(0, temp.length() - 1);
        } else {
            return temp;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public TextView  reasonView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkView  = itemView.findViewById(R.id.iv_check);
            reasonView = itemView.findViewById(R.id.tv_reason);
        }
    }
}
