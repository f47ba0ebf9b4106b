/*
 * Caps the text at two lines with an end ellipsis; each click flips the unfolded flag and
 * reapplies the limit, so taps alternate between the full and the folded text.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文本：默认最多显示两行，末尾省略；点击展开全部，再点击收起
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 2;
    private boolean unfolded;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        // Runs before any click so the view starts folded, because unfolded begins false.
        applyFold();
        setOnClickListener(v -> {
            unfolded = !unfolded;
            applyFold();
        });
    }

    private void applyFold() {
        setMaxLines(unfolded ? Integer.MAX_VALUE : FOLD_LINES);
    }
}
