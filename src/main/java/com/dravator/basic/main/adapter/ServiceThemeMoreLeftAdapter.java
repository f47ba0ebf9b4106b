package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

/**
 * Left-hand group list that highlights the row at selectedPosition.
 */
public class ServiceThemeMoreLeftAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceThemeMoreLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    /**
     * Index of the highlighted row, starting on the first row. Assigning it refreshes nothing, so
     * callers must notify the adapter themselves.
     */
    public int selectedPosition = 0;

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {

        TextView tvTitle = helper.getTextView(R.id.tv_title);
        LinearLayout videoLayout = (LinearLayout) helper.getView(R.id.ll_root);
        View view_line = helper.getView(R.id.view_line);

        // Names over four characters are cut to their first four and passed through three_point. A
        // null group name throws here.
        if (item.getGroupname().length() > 4) {
            tvTitle.setText(String.format(getContext().getString(R.string.three_point), item.getGroupname().substring(0, 4)));
        } else {
            tvTitle.setText(item.getGroupname());
        }


        // Both branches set every styled property, so a recycled row never keeps another row's
        // selected look.
        if (selectedPosition == helper.getItemPosition()) {
            videoLayout.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_line.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setBackgroundResource(R.color.transparent);
            view_line.setVisibility(View.INVISIBLE);
            tvTitle.setBackgroundResource(R.color.transparent);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }



    }


}
