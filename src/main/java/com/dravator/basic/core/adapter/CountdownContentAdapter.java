/*
 * Shows a list of plain strings, one TextView per row, using a text size from the constructor on
 * every bind so that all rows share one size.
 */
package com.dravator.basic.core.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;

public class CountdownContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int textSize;

    /**
     * textSize is read as sp, because TextView.setTextSize(float) interprets its argument in sp.
     */
    public CountdownContentAdapter(int textSize) {
        super(R.layout.item_activity_countdown_content);
        this.textSize = textSize;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String text) {
        TextView tvCountdownContent = baseViewHolder.getView(R.id.tv_countdown_content);
        tvCountdownContent.setTextSize(textSize);
        tvCountdownContent.setText(text);
    }
}
