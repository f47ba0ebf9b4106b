/*
 * Builds a bottom dialog in code with three number pickers for year, month and day; a month or day
 * of 0 shows as "-" and means the whole year or month. The year runs from 2000 to this year.
 * Changing the year refreshes the month range and then the day range, and changing the month
 * refreshes the day range, so no pick can pass today. Confirm turns the values into a date string
 * and the millisecond start of the chosen range, hands both to the listener and closes the dialog.
 */
package com.dravator.basic.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dravator.basic.dao.model.events.SearchEvent;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择发布时间：年必选，月、日可不选（取 0，表示整年或整月），不能晚于今天
 */
public class SelectReleaseDateDialog extends Dialog {

    public interface OnDateSelectListener {
        /**
         * @param dialogDateStr 选中的日期文字，如 2024、2024-03、2024-03-05
         * @param timeMill      所选范围第一天 0 点的毫秒数
         * @param month         1 起，未选为 0
         * @param day           未选为 0
         */
        void onDateSelect(String dialogDateStr, long timeMill, int year, int month, int day);
    }

    private static final int FIRST_YEAR = 2000;
    private static final String NONE = "-";

    /**
     * Search conditions the dialog opens from; only its start date is read, to preselect the year,
     * and it may be null.
     */
    private final SearchEvent current;
    private OnDateSelectListener onDateSelectListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public SelectReleaseDateDialog(Context context, SearchEvent current) {
        super(context);
        this.current = current;
    }

    public SelectReleaseDateDialog setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
        return this;
    }

    /**
     * 某年某月（1 起）的天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field so only the year and month set here count; e.g. (2024, 2)
        // gives 29 and (2023, 2) gives 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Window requires for feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        Calendar today = Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            // Without wrapping, scrolling stops at the ends instead of jumping from the last value
            // back to 0.
            picker.setWrapSelectorWheel(false);
            pickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(pickers);

        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(today.get(Calendar.YEAR));
        // The year is set before updateMonthRange and updateDayRange run, because both read it.
        yearPicker.setValue(currentYear(today.get(Calendar.YEAR)));
        monthPicker.setMinValue(0);
        updateMonthRange();
        dayPicker.setMinValue(0);
        updateDayRange();
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            updateMonthRange();
            updateDayRange();
        });
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());

        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 当前搜索条件的起始年份，没有时为今年
     */
    private int currentYear(int thisYear) {
        String start = current == null ? null : current.getStartDate();
        // Only the first four characters are parsed; e.g. "2019-05-01" gives 2019, while a year
        // before 2000, a year after this one, or non-digits fall back to thisYear.
        if (start != null && start.length() >= 4) {
            try {
                int year = Integer.parseInt(start.substring(0, 4));
                if (year >= FIRST_YEAR && year <= thisYear) {
                    return year;
                }
            } catch (NumberFormatException ignored) {
                // 不是日期时用今年
            }
        }
        return thisYear;
    }

    /**
     * 今年只能选到本月
     */
    private void updateMonthRange() {
        Calendar today = Calendar.getInstance();
        // E.g. in April of this year max is 4; any past year gets all 12 months.
        int max = yearPicker.getValue() == today.get(Calendar.YEAR) ? today.get(Calendar.MONTH) + 1 : 12;
        // The labels are cleared before the range changes and set again after, so the label array
        // always has exactly one entry for each value from 0 to max.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMaxValue(max);
        monthPicker.setDisplayedValues(labels(max));
    }

    /**
     * 未选月时不能选日；本月只能选到今天
     */
    private void updateDayRange() {
        Calendar today = Calendar.getInstance();
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int max = 0;
        // Month 0 leaves max at 0, so only "-" can be picked for the day.
        if (month > 0) {
            max = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                    ? today.get(Calendar.DAY_OF_MONTH) : getDaysInMonth(year, month);
        }
        dayPicker.setDisplayedValues(null);
        dayPicker.setMaxValue(max);
        dayPicker.setDisplayedValues(labels(max));
    }

    /**
     * Index 0 holds "-" and index i holds i, matching picker values 0..max.
     */
    private static String[] labels(int max) {
        String[] labels = new String[max + 1];
        labels[0] = NONE;
        for (int i = 1; i <= max; i++) {
            labels[i] = String.valueOf(i);
        }
        return labels;
    }

    private void confirm() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        // The day is forced to 0 when no month is picked, whatever the day picker shows.
        int day = month == 0 ? 0 : dayPicker.getValue();
        String dateStr;
        if (month == 0) {
            dateStr = String.valueOf(year);
        } else if (day == 0) {
            dateStr = String.format(Locale.US, "%d-%02d", year, month);
        } else {
            dateStr = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // A missing month or day falls back to January or the 1st, and the cleared calendar leaves
        // the time at 00:00:00.000 in the default time zone; e.g. year 2024, month 3, day 0 gives
        // "2024-03" and the start of March 1, 2024.
        calendar.set(year, Math.max(month, 1) - 1, Math.max(day, 1));
        if (onDateSelectListener != null) {
            onDateSelectListener.onDateSelect(dateStr, calendar.getTimeInMillis(), year, month, day);
        }
        dismiss();
    }
}
