/*
 * Keeps a single line of text within the view's width by stepping its pixel size down from the
 * size it was created with, refitting on each layout and after each text change.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that shrinks its text size until the text fits its width.
 */
public class AdjustTextView extends AppCompatTextView {
    /**
     * Text size in px read after the constructor's attributes are applied; every fit starts from
     * it, so shorter text can grow back.
     */
    private float maxTextSize;

    public AdjustTextView(Context context) {
        this(context, null);
    }

    public AdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor already triggers onTextChanged while this field is still 0, so the
        // guard skips fitting then; post defers the fit to the main thread's queue.
        if (maxTextSize > 0) {
            post(this::fitText);
        }
    }

    private void fitText() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        float minSize = maxTextSize / 2;
        // Steps down 1px at a time and stops at half the start size or just under it: from 40px it
        // goes no lower than 20px, even if the text still overflows.
        while (size > minSize && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Only a changed size is applied, since setTextSize requests a new layout that calls
        // fitText again.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
