/*
 * Builds a small white popup from two tappable rows and reports the chosen search type through a
 * listener. Tapping a row only calls the listener, so closing the popup is left to the listener or
 * to a touch outside.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.main.R;

/**
 * Drop-down under the search type label of the search page: full-text search or title search.
 * The listener gets true for title search, false for full text.
 */
public class SearchTypePopup extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(boolean titleSearch);
    }

    public OnSelectListener listener;

    public SearchTypePopup(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, R.string.full_text, false));
        layout.addView(item(context, R.string.str_title, true));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside-touch and back-key dismissal work on older platform
        // versions. With focus and outside touch both on, a touch outside closes the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private TextView item(Context context, int textRes, boolean titleSearch) {
        TextView textView = new TextView(context);
        // Ten dp converted to pixels, doubled at the sides: at density 2 that gives 20 px top and
        // bottom and 40 px left and right.
        int padding = (int) DensityUtils.dpToPx(10f);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        textView.setText(textRes);
        // The listener is read at tap time, so one set after construction still gets the taps.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(titleSearch);
            }
        });
        return textView;
    }
}
