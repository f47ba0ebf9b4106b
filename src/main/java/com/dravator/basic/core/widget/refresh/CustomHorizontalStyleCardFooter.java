/*
 * Builds the end label of the horizontal card list entirely in code, styling it in its
 * constructor.
 */
package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/**
 * 横向卡片列表末尾的“更多”：竖排文字，拉出后松手打开更多内容
 */
public class CustomHorizontalStyleCardFooter extends AppCompatTextView {

    public CustomHorizontalStyleCardFooter(Context context) {
        super(context);
        // 12dp in pixels, truncated: at density 2.75 that is 33px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // Exactly one em wide, so the text stacks one character per line.
        setEms(1);
        setTextColor(Color.GRAY);
        setText(R.string.moreApp);
    }
}
