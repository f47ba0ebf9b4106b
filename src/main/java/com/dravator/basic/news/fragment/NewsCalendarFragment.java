/*
 * Adds a calendar header to a news list and turns the chosen day into a one-day date filter on the
 * list request. initHeaderView builds the header once and wires the date picker, the week strip
 * and the "all" button. Each of these changes the shared calendar field and requestParams, then
 * calls onRefresh to reload the list. applyDateFilter sets start and end to the same day, while
 * resetDateFilter clears both and goes back to the current date. initHeaderView must run before
 * any handler, because the views and weekAdapter are only assigned there.
 */
package com.dravator.basic.news.fragment;

import com.dravator.basic.core.adapter.NewsListAdapter;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.CalendarWeekAdapter;

import java.util.Calendar;

@Route(path = "/news/fragment/NewsCalendarFragment")
public class NewsCalendarFragment extends NewsFragment {
    public TextView monthText;
    public ImageView calendarButton;
    public ImageView allButton;
    public RecyclerView dateRecycler;

    /**
     * Holds the selected day. The picker and the week strip change it with set, while
     * resetDateFilter replaces it with a new instance.
     */
    public Calendar calendar = Calendar.getInstance();
    public CalendarWeekAdapter weekAdapter;

    @Override
    public void initHeaderView() {
        super.initHeaderView();
        ((NewsListAdapter) adapter).setCalendarMode(true);
        View viewCreated = rootView;
        if (viewCreated == null) {
            return;
        }
        // If this view is already in the tree, the header is treated as built and nothing is
        // inflated or bound again. This keeps a repeat call from adding a second header.
        if (viewCreated.findViewById(R.id.llCalendarContainer) != null) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_header_calender, null);
        LinearLayout container = viewCreated.findViewById(R.id.container);
        // Index 0 puts the header above the container's existing children. The lookups below
        // search rootView, so they only find the header's views after this add.
        container.addView(layout, 0);
        monthText = viewCreated.findViewById(R.id.tv_month);
        calendarButton = viewCreated.findViewById(R.id.iv_calendar);
        allButton = viewCreated.findViewById(R.id.iv_all);
        dateRecycler = viewCreated.findViewById(R.id.rv_date);
        monthText.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));

        calendarButton.setOnClickListener(this::showDatePicker);

        allButton.setOnClickListener(this::resetDateFilter);

        weekAdapter = new CalendarWeekAdapter(calendar, context);
        weekAdapter.setOnDateSelectListener(this::onWeekDaySelected);
        dateRecycler.setAdapter(weekAdapter);
    }

    private void showDatePicker(View view) {
        // The dialog opens on the selected day. Calendar.MONTH is zero-based, which is what
        // DatePickerDialog takes and returns, so the values pass straight through.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                view.getContext(),
                this::onDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day change; the time-of-day fields keep their earlier values.
        calendar.set(year, month, dayOfMonth);
        refreshCalendar();
    }

    public final void onWeekDaySelected(CalendarWeekAdapter.CalendarDay calendarDay, int index) {
        // The day's month goes straight into Calendar.set, so it must be zero-based. Unlike
        // refreshCalendar, this path does not push the date back into weekAdapter.
        calendar.set(calendarDay.year, calendarDay.month, calendarDay.day);
        monthText.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));
        applyDateFilter();
    }

    public final void refreshCalendar() {
        monthText.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));
        // The week is rebuilt around the new date before that date is marked as selected.
        weekAdapter.updateWeek(calendar);
        weekAdapter.selectDate(calendar);
        applyDateFilter();
    }

    public final void applyDateFilter() {
        // While a single-day filter is active the "all" icon is the unselected one;
        // resetDateFilter switches it to the selected one.
        allButton.setImageResource(R.drawable.ic_show_all);
        String dateText = DateUtils2.format(calendar.getTimeInMillis(), "yyyy-MM-dd");
        // Start and end are the same yyyy-MM-dd string, so the request covers exactly one day.
        requestParams.setStartDate(dateText);
        requestParams.setEndDate(dateText);
        onRefresh(refreshLayout);
    }

    private void resetDateFilter(View view) {
        String startDate = requestParams.getStartDate();
        // Only acts when a start date is set; a tap while the list is unfiltered does nothing.
        if (!TextUtils.isEmpty(startDate)) {
            allButton.setImageResource(R.drawable.ic_show_all_selected);
            calendar = Calendar.getInstance();
            requestParams.setStartDate(null);
            requestParams.setEndDate(null);
            monthText.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));
            weekAdapter.updateWeek(calendar);
            weekAdapter.clearSelection();
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showNoContent() {
        showEmptyRecyclerNoData("暂无内容");
    }
}
