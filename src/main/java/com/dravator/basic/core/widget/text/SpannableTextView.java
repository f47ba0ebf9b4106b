/*
 * Adds setTextWithIcon, which puts an image span in front of the text, scaled to the current line
 * height.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可在文字前加图标的 TextView，图标按行高等比缩放，与文字居中对齐
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字前加图标
     */
    public void setTextWithIcon(CharSequence text, Drawable icon) {
        // getLineHeight depends on the current text size, so call this after setting the size.
        int height = getLineHeight();
        // Keeps the icon's aspect ratio: a 48x32 icon on a 60px line becomes 90x60. An icon with
        // no intrinsic height becomes a square of the line height.
        int width = icon.getIntrinsicHeight() > 0
                ? icon.getIntrinsicWidth() * height / icon.getIntrinsicHeight() : height;
        icon.setBounds(0, 0, width, height);
        // Two spaces: the first carries the image span, the second separates icon and text.
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }
}
