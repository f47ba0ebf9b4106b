/*
 * Turns a release-date choice from SelectReleaseDateDialog into a start and end date range, both
 * formatted as yyyy-MM-dd, and posts it as a SearchEvent on the default EventBus. A zero month and
 * zero day pick a whole year, a zero day alone picks a whole month, and anything else picks one
 * day. A range that covers the current year or month ends at today's date. The raw year, month and
 * day also go onto the event, so receivers can tell which of the three cases was picked.
 */
package com.dravator.basic.main.search.fragment;

import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog;
import com.dravator.basic.dao.model.events.SearchEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ReleaseDateListener implements SelectReleaseDateDialog.OnDateSelectListener {

    private final SearchMainFragment fragment;

    public ReleaseDateListener(SearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelect(String dialogDateStr, long timeMill, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int today_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based but the dialog's month is one-based, so the current-month
        // check below compares against today_month + 1.
        int today_month = calendar.get(Calendar.MONTH);
        String startTime = "";
        String endTime = "";
        if (month == 0 && day == 0) {
            startTime = TimeUtils.date2String(TimeUtils.string2Date(year + "", "yyyy"), "yyyy-MM-dd");
            // For the current year the end comes from a different TimeUtils call than the 31 December
            // used for other years.
            if (year == today_year) {
                endTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            } else {
                endTime = TimeUtils.date2String(TimeUtils.string2Date(year + "-12-31", "yyyy-MM-dd"), "yyyy-MM-dd");
            }
        } else if (day == 0) {
            startTime = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month, "yyyy-MM"), "yyyy-MM-dd");
            if (year == today_year && month == today_month + 1) {
                endTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            } else {
                endTime = TimeUtils.date2String(TimeUtils.string2Date(year + "-" + month + "-" + SelectReleaseDateDialog.getDaysInMonth(year, month), "yyyy-MM-dd"), "yyyy-MM-dd");
            }
        } else {
            Calendar calendar1 = Calendar.getInstance();
            // Subtracting 1 turns the one-based month back into Calendar's zero-based month. Start
            // and end are built from the same time, so the range covers exactly that day.
            calendar1.set(year, month - 1, day);
            startTime = TimeUtils.date2String(calendar1.getTime(), "yyyy-MM-dd");
            endTime = TimeUtils.date2String(calendar1.getTime(), "yyyy-MM-dd");
        }
        SearchEvent searchEvent = new SearchEvent(startTime, endTime);
        searchEvent.setYear(year);
        searchEvent.setMonth(month);
        searchEvent.setDay(day);
        EventBus.getDefault().post(searchEvent);
    }
}
