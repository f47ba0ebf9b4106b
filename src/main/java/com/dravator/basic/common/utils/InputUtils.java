package com.dravator.basic.common.utils;

import android.widget.EditText;

/**
 * Reads what the user typed into an input field.
 */
public class InputUtils {

    /**
     * The field's text without leading and trailing blanks; "" for an empty field.
     */
    public static String getTextValue(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }
}
