/*
 * Shows comment text laid out against a width given up front. When the text runs past four lines
 * it is cut to four with a tappable expand label, or, once expanded, shown whole with a tappable
 * put-away label. initWidth must come before setCloseText, since render measures against
 * viewWidth. A tap on the label flips expanded and renders again from fullText.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/**
 * 可收起的评论文本：按给定宽度排版，超过最大行数时收起并在末尾显示“展开”，展开后显示“收起”
 */
public class ShrinkTextView extends AppCompatTextView {

    private static final int MAX_LINES = 4;
    private int viewWidth;
    private String fullText;
    private boolean expanded;

    public ShrinkTextView(Context context) {
        super(context);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 排版用的宽度，setCloseText 之前调用
     */
    public void initWidth(int width) {
        viewWidth = width;
    }

    /**
     * 设置文本，默认收起
     */
    public void setCloseText(String text) {
        fullText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        // With no usable width (initWidth not called, or the padding takes it all) the text is
        // shown whole, without a label.
        int width = viewWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(fullText);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        // Texts of four lines or fewer need no label in either state.
        if (layout.getLineCount() <= MAX_LINES) {
            setText(fullText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String action;
        if (expanded) {
            builder.append(fullText).append(' ');
            action = getContext().getString(R.string.put_away);
        } else {
            action = getContext().getString(R.string.expand);
            String suffix = "... " + action;
            // Starts from the end of the fourth line and measures that line's text plus the
            // suffix, dropping one character at a time until both fit the width.
            int end = layout.getLineEnd(MAX_LINES - 1);
            // 去掉末尾的字，直到省略号和“展开”放得下
            while (end > 0 && paint.measureText(fullText, layout.getLineStart(MAX_LINES - 1), end)
                    + paint.measureText(suffix) > width) {
                end--;
            }
            // Trailing line breaks are dropped so the ellipsis and label stay on the fourth line
            // instead of starting a fifth.
            while (end > 0 && fullText.charAt(end - 1) == '\n') {
                end--;
            }
            builder.append(fullText, 0, end).append("... ");
        }
        int start = builder.length();
        builder.append(action);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
