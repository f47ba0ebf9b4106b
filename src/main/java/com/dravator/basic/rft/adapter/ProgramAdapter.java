/*
 * Lists one day's EPG programs and sorts each row by comparing its start and end times with the
 * clock at bind time. Upcoming rows are greyed and disabled, the row on air shows a live label,
 * and finished rows are disabled or, when showReplay is set, offered as replays. The program in
 * selectedProgram, matched by id, is drawn bold in the theme colour. Tapping an enabled row that
 * is not selected makes it selected, rebinds every row and then tells the listener. liveProgram is
 * set only as a side effect of binding the row that is on air.
 */
package com.dravator.basic.rft.adapter;

import text.TitleUtils;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

/**
 * 节目
 *
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {
    /**
     * Held by reference, so a caller who changes this list must also call the notify methods.
     */
    public final List<EPGBean> programs;
    public final EPGFragment.ProgramClickListener listener;
    public boolean showReplay;
    /**
     * Matched against rows with getId().equals, so a selected program with a null id would throw
     * during binding.
     */
    public EPGBean selectedProgram = null;
    /**
     * Set to the program of the most recently bound row whose time range contains the current
     * time; it stays null until such a row is bound and is never cleared here.
     */
    public EPGBean liveProgram = null;
    /**
     * Captured when a holder is created; binding reads colours through it, which works because
     * RecyclerView always creates a holder before binding it.
     */
    public Context context;

    public ProgramAdapter(boolean showReplay, List<EPGBean> programs, EPGFragment.ProgramClickListener listener) {
        this.programs = programs;
        this.listener = listener;
        this.showReplay = showReplay;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pragram_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.program = programs.get(position);
        holder.timeView.setText(String.format("%s-%s", DateUtils2.formatTime(holder.program.getStartTime(), "HH:mm"), DateUtils2.formatTime(holder.program.getEndTime(), "HH:mm")));
        holder.titleView.setText(TitleUtils.cleanTitle(holder.program.getTitle()));
        // Both status views are hidden first so a recycled holder does not keep a label from its
        // previous program; only the branches below show them again.
        holder.statusView.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        // The clock is read on each bind, so a status changes only when the row is bound again: a
        // 10:00–11:00 program bound at 10:59 keeps its live label after 11:00 until it is rebound.
        long now = System.currentTimeMillis();
        int themeColor = AppThemeInstance.getInstance().getThemeColor2();
        // Start after now means upcoming; otherwise end after now means on air (start ≤ now <
        // end); anything else has finished.
        if (holder.program.getStartTime() > now) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            setTitleBold(holder.titleView, false);
            // A disabled view does not perform clicks, so the click listener set below never runs
            // for upcoming programs.
            holder.rootView.setEnabled(false);
        } else if (holder.program.getEndTime() > now) {
            if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                holder.titleView.setTextColor(themeColor);
                setTitleBold(holder.titleView, true);
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                setTitleBold(holder.titleView, false);
            }
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("直播中");
            holder.statusView.setTextColor(themeColor);
            liveProgram = holder.program;
            holder.rootView.setEnabled(true);
        } else {
            // Finished programs can be tapped only when replay is enabled, and the selected one
            // gets the now-playing label and a tinted icon.
            if (showReplay) {
                holder.rootView.setEnabled(true);
                if (selectedProgram != null && selectedProgram.getId().equals(holder.program.getId())) {
                    holder.titleView.setTextColor(themeColor);
                    setTitleBold(holder.titleView, true);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusView.setText("正在播放");
                    holder.statusView.setTextColor(themeColor);
                    holder.statusIcon.setColorFilter(themeColor);
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                    setTitleBold(holder.titleView, false);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("回放");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                }
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                // Without replay a finished program looks like an upcoming one and cannot be
                // clicked.
                holder.rootView.setEnabled(false);
                setTitleBold(holder.titleView, false);
            }
        }
        // The selection changes and all rows are redrawn before the listener runs; tapping the
        // selected program again does nothing, and with no listener no tap changes the selection.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                if (selectedProgram == null || !selectedProgram.getId().equals(holder.program.getId())) {
                    selectedProgram = holder.program;
                    notifyDataSetChanged();
                    listener.onProgramClick(holder.program, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * Does not notify, so the caller must refresh the list for the new highlight to appear.
     */
    public void setSelectedProgram(EPGBean program) {
        this.selectedProgram = program;
    }

    /**
     * Fake bold is set on this TextView's paint and stays on it, so every bind branch sets it
     * explicitly to clear bolding left by a recycled row.
     */
    public final void setTitleBold(TextView textView, boolean isBold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(isBold);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView timeView;
        public TextView titleView;
        public TextView statusView;
        public ImageView statusIcon;
        public EPGBean program;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            timeView = v.findViewById(R.id.tv_time);
            titleView = v.findViewById(R.id.tv_title);
            statusView = v.findViewById(R.id.tv_status);
            statusIcon = v.findViewById(R.id.iv_status);
        }
    }
}
