/*
 * Shows a strip of dates in which the one at selectedPosition is drawn in the theme colour with
 * its underline visible. Tapping a different date moves the selection, redraws every row and
 * passes that date to the listener. setSelectedPosition moves the selection without calling the
 * listener.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

/**
 * 节目日期
 *
 */
public class ProgramDateAdapter extends RecyclerView.Adapter<ProgramDateAdapter.ViewHolder> {
    /**
     * Index into dates, starting at the first entry; it is not range-checked, and a value with no
     * matching row leaves every date unhighlighted.
     */
    public int selectedPosition = 0;
    public final List<EPGFragment.DateItem> dates;
    public final EPGFragment.DateClickListener listener;
    public Context context;
    /**
     * Read whenever a holder is created, which always happens before the first bind that uses it
     * for the text and underline colours.
     */
    public int themeColor;

    public ProgramDateAdapter(List<EPGFragment.DateItem> dates, EPGFragment.DateClickListener listener) {
        this.dates = dates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_pragram_date_item, parent, false);
        themeColor = AppThemeInstance.getInstance().getThemeColor2();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.date = dates.get(position);
        // A preset label is shown when present; otherwise the date formats its own label.
        holder.dateView.setText(holder.date.label != null ? holder.date.label : holder.date.formatLabel());
        holder.lineView.setBackgroundColor(themeColor);
        if (selectedPosition == position) {
            holder.dateView.setTextColor(themeColor);
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.theme_black));
            holder.lineView.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(v -> {
            // The position is captured at bind time; taps on the date already selected, or made
            // while there is no listener, are ignored.
            if (listener != null && position != selectedPosition) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onDateSelected(holder.date);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView dateView;
        public EPGFragment.DateItem date;
        public final View lineView;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            dateView = v.findViewById(R.id.tv_date);
            lineView = v.findViewById(R.id.line);
        }
    }
}
