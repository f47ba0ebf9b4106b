/*
 * Text view that shows the "more" label in a vertical column at the end of a horizontal list.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dravator.basic.rft.R;

/**
 * 横向列表拉到底时显示的“更多”竖排提示
 */
public class CustomHorizontalFooter extends TextView {

    public CustomHorizontalFooter(Context context) {
        super(context);
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen12);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // A width of one em leaves room for about one character per line, so the label wraps into
        // a column; the text size is 12 sp.
        setEms(1);
        setTextSize(12);
        setText(R.string.string_more);
    }
}
