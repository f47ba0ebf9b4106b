/*
 * Shows one weekday label as centered text; setDayOfWeek and setFormatter both rerun the formatter
 * on the stored dayOfWeek, so the text matches the current day and formatter pair.
 */
package calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

@SuppressLint("ViewConstructor")
public class DayLabelView extends TextView {
    public int dayOfWeek;

    public WeekDayFormatter formatter = WeekDayFormatter.DEFAULT;

    public DayLabelView(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        setText(formatter.format(dayOfWeek));
    }

    public void setFormatter(WeekDayFormatter formatter) {
        // A null formatter falls back to WeekDayFormatter.DEFAULT, so format is never called on
        // null.
        this.formatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
        setDayOfWeek(dayOfWeek);
    }
}
