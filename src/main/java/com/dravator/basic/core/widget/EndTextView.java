/*
 * Shows text cut to a number of lines with a clickable expand suffix, or in full with an optional
 * collapse suffix. setOriginalText resets to the collapsed state. render then lays the text out at
 * the setTextMaxWidth width with a StaticLayout to decide whether and where to cut. Clicking the
 * suffix flips expanded and renders again. Nothing is cut until a width larger than the padding is
 * set.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/**
 * 末尾带“展开”的文本：超过最大行数时截断并在末尾显示展开（颜色可设），展开后末尾显示收起后缀（为空则不能收起）
 */
public class EndTextView extends AppCompatTextView {

    private CharSequence originalText;
    private int openSuffixColor;
    private String closeSuffix;
    private int textMaxWidth;
    /**
     * No limit by default, so text is never cut unless a max-lines value comes from attributes or
     * setMaxLines.
     */
    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded;

    public EndTextView(Context context) {
        super(context);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run after the superclass constructor, so the limit from attributes is
        // read back from getMaxLines here; 0 or less leaves it unlimited.
        if (getMaxLines() > 0) {
            collapsedLines = getMaxLines();
        }
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    /**
     * 排版宽度（含内边距）
     */
    public void setTextMaxWidth(int width) {
        textMaxWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Remembers the collapsed limit; render calls super.setMaxLines directly so expanding does
        // not overwrite it.
        collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private void render() {
        int width = textMaxWidth - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        // No usable width: the text is shown as it is, with no suffix.
        if (width <= 0) {
            setText(originalText);
            return;
        }
        StaticLayout layout = new StaticLayout(originalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        // Text that fits in the collapsed lines needs no suffix in either state.
        if (layout.getLineCount() <= collapsedLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String suffix;
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            builder.append(originalText);
            suffix = closeSuffix;
        } else {
            super.setMaxLines(collapsedLines);
            suffix = getContext().getString(R.string.expand);
            // Only the last visible line is shortened; the lines before it stay whole.
            int lineStart = layout.getLineStart(collapsedLines - 1);
            int end = layout.getLineEnd(collapsedLines - 1);
            float suffixWidth = paint.measureText("..." + suffix);
            // Drops characters from the end until the line plus "..." and the suffix fit: a 300 px
            // width and a 40 px suffix leave 260 px for the line.
            while (end > lineStart && paint.measureText(originalText, lineStart, end) + suffixWidth > width) {
                end--;
            }
            // A newline left at the cut would push the "..." onto a line of its own.
            while (end > lineStart && originalText.charAt(end - 1) == '\n') {
                end--;
            }
            builder.append(originalText.subSequence(0, end)).append("...");
        }
        if (!TextUtils.isEmpty(suffix)) {
            int start = builder.length();
            builder.append(suffix);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    expanded = !expanded;
                    render();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Both suffixes use the set colour; 0 falls back to the theme's link colour.
                    ds.setColor(openSuffixColor != 0 ? openSuffixColor : ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without this movement method the ClickableSpan receives no taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }
}
