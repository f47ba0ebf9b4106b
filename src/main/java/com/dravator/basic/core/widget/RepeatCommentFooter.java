/*
 * Full-width text row that wraps its height, with centred grey 13 sp text, 14 dp padding on every
 * side and a fixed folded-comments string; no click handling is set here.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.common.utils.DensityUtils;

/**
 * Footer of a comment list whose repeated comments were folded away; a tap opens them.
 */
public class RepeatCommentFooter extends AppCompatTextView {

    public RepeatCommentFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) DensityUtils.dp2px(context, 14);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes sp units.
        setTextSize(13);
        setTextColor(ContextCompat.getColor(context, R.color.color_99));
        setText(R.string.news_folded_comments);
    }
}
