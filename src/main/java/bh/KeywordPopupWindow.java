package bh;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * A strip at the top of the search results naming the keyword searched, shown while the list
 * scrolls down. It takes no focus, so the list keeps scrolling under it.
 */
public class KeywordPopupWindow extends PopupWindow {

    public final Activity activity;

    public KeywordPopupWindow(Activity activity, String searchKey) {
        super(activity);
        this.activity = activity;
        TextView textView = new TextView(activity);
        int padding = (int) DensityUtils.dpToPx(10f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        textView.setText(NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColor2(), searchKey, searchKey));
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}
