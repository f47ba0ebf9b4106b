/*
 * Sets a TextView's colour to color_99 when ReadHistoryManager's read ids contain itemId, and to
 * theme_black otherwise. Both branches set a colour, so a reused view never keeps its previous
 * colour.
 */
package com.dravator.basic.dao.utils;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.R;

public class TextColorUtils {

    public static void updateTextColor(TextView textView, String itemId) {
        if (ReadHistoryManager.getInstance().getReadIds().contains(itemId)) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_99));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.theme_black));
        }
    }
}
