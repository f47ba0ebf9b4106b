package com.lantavel.picture_edit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours of the doodle tool, one radio button each; the first is checked at start.
 */
public class XyColorRadioGroup extends RadioGroup {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE,
            0xFF9C27B0};

    public XyColorRadioGroup(Context context) {
        this(context, null);
    }

    public XyColorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int color : COLORS) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setTag(color);
            button.setButtonTintList(ColorStateList.valueOf(color));
            addView(button);
        }
        check(getChildAt(0).getId());
    }

    /** The colour of the checked button (white when none is). */
    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? Color.WHITE : (Integer) checked.getTag();
    }
}
