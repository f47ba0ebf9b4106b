package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text in the community lists: shows the first lines only; a tap on cut text opens it in full and
 * tells the expand listener, any other tap goes to the view click listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 5;

    public interface OnViewClickListener {
        void onClick(View view);
    }

    private boolean expanded;
    private OnViewClickListener expandClickListener;
    private OnViewClickListener viewClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this::onTap);
    }

    public void setExpandClickListener(OnViewClickListener listener) {
        expandClickListener = listener;
    }

    public void setViewClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
    }

    /** Back to the first lines, for a row that shows new text. */
    public void reset() {
        expanded = false;
        refresh();
    }

    /** Applies the open or cut state to the current text. */
    public void refresh() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    private void onTap(View view) {
        if (!expanded && isCut()) {
            expanded = true;
            refresh();
            if (expandClickListener != null) {
                expandClickListener.onClick(view);
            }
        } else if (viewClickListener != null) {
            viewClickListener.onClick(view);
        }
    }

    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getEllipsisCount(layout.getLineCount() - 1) > 0 || layout.getLineCount() >= COLLAPSED_LINES
                && layout.getLineEnd(layout.getLineCount() - 1) < getText().length();
    }
}
