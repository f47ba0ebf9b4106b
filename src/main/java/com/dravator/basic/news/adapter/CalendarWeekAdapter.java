/*
 * Shows seven consecutive days ending on a given date as cells with a weekday label, a day number
 * and a second date text, and tracks one selected cell. buildWeek turns a Calendar into
 * CalendarDay values, and updateWeek rebuilds them. The selection changes either from a tap or
 * from selectDate, and each change repaints only the old and new cells. Only taps reach the
 * listener.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import o0.e;

public class CalendarWeekAdapter extends RecyclerView.Adapter<CalendarWeekAdapter.DayViewHolder> {

    public final Context context;
    public List<CalendarDay> weekDays;
    /**
     * -1 means no day is selected, and clearSelection sets it back to -1.
     */
    public int selectedPosition = -1;

    public OnDateSelectListener listener;


    public CalendarWeekAdapter(Calendar mCalendar, Context context) {
        this.context = context;
        weekDays = buildWeek(mCalendar);
    }


    public final List<CalendarDay> buildWeek(Calendar todayCalendar) {
        List<CalendarDay> list = new ArrayList<>();


        // Offsets run from i - 6 = -6 up to 0, so the list starts six days before the given date
        // and ends on it. For day 10 of a month the entries are days 4 through 10, and add rolls
        // across month and year ends. Cloning leaves the caller's Calendar unchanged.
        for (int i = 0; i < 7; i++) {

            Calendar calendar = (Calendar) todayCalendar.clone();
            calendar.add(Calendar.DAY_OF_MONTH, i - 6);

            int year = calendar.get(Calendar.YEAR);
            // MONTH is zero-based, and selectDate compares against it in the same form.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
            String weekName = getWeekName(weekIndex);


            // The day is formatted as yyyy-MM-dd and passed through e.w and o0.a. The string that
            // a() returns is kept as the cell's lunarDate.
            String calendarday = DateUtils2.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            o0.a mFestivalt = new o0.a(e.w(calendarday));
            String yearMounth2 = mFestivalt.a();

            list.add(new CalendarDay(year, month, day, weekName, yearMounth2));
        }
        return list;
    }

    public static String getWeekName(int calendarDay) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes this
        // Sunday-first array. A value of 2 gives "一".
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        return names[calendarDay - 1];
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Rebuilding leaves selectedPosition as it is, so the same index stays highlighted on the new
     * week until clearSelection or selectDate changes it.
     */
    public void updateWeek(Calendar todayCalendar) {
        weekDays = buildWeek(todayCalendar);
        notifyDataSetChanged();
    }

    /**
     * A day matches on year, zero-based month and day of month. A date outside the current week
     * leaves the selection unchanged.
     */
    public void selectDate(Calendar calendar) {
        for (int i = 0; i < weekDays.size(); i++) {
            CalendarDay day = weekDays.get(i);
            if (day.year == calendar.get(Calendar.YEAR) &&
                    day.month == calendar.get(Calendar.MONTH) &&
                    day.day == calendar.get(Calendar.DAY_OF_MONTH)) {
                int prev = selectedPosition;
                selectedPosition = i;
                // Notifying the old and new positions repaints only the two cells affected.
                if (prev != -1) notifyItemChanged(prev);
                notifyItemChanged(selectedPosition);
                break;
            }
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_week, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        CalendarDay day = weekDays.get(position);
        holder.weekText.setText(day.weekName);
        holder.dayText.setText(String.valueOf(day.day));
        holder.lunarText.setText(day.lunarDate);

        // Colours are set in both cases because holders are recycled and would otherwise keep an
        // earlier cell's look.
        boolean isSelected = position == selectedPosition;
        holder.dayText.setTextColor(ContextCompat.getColor(context, isSelected ? android.R.color.white : android.R.color.black));
        holder.lunarText.setTextColor(ContextCompat.getColor(context, isSelected ? android.R.color.white : R.color.black_40));
        holder.cardView.setCardBackgroundColor(isSelected ? AppThemeInstance.getInstance().getThemeColor2() : Color.TRANSPARENT);

        holder.itemView.setOnClickListener(v -> {
            int prev = selectedPosition;
            // The selection uses the holder's current adapter position, while the listener gets
            // the position captured at bind time.
            selectedPosition = holder.getAdapterPosition();
            if (prev != -1) notifyItemChanged(prev);
            notifyItemChanged(selectedPosition);
            if (listener != null) listener.onDaySelected(day, position);
        });
    }

    @Override
    public int getItemCount() {
        return weekDays.size();
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText, dayText, lunarText;
        public LinearLayout dayLayout;
        public MaterialCardView cardView;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.tvWeek);
            dayText = itemView.findViewById(R.id.tvDay);
            lunarText = itemView.findViewById(R.id.tvLunar);
            dayLayout = itemView.findViewById(R.id.llDay);
            cardView = itemView.findViewById(R.id.mcvDay);
        }
    }

    public static class CalendarDay {
        public final int year, month, day;
        public final String weekName, lunarDate;

        public CalendarDay(int year, int month, int day, String weekName, String lunarDate) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.weekName = weekName;
            this.lunarDate = lunarDate;
        }
    }

    public interface OnDateSelectListener {
        void onDaySelected(CalendarDay day, int position);
    }
}
