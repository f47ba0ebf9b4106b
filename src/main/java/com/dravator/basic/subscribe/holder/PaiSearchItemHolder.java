/*
 * Shows one earlier search word in tv_content. The string is set as given, and TextView treats a
 * null value as empty text.
 */
package com.dravator.basic.subscribe.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.PaiSearchHistoryAdapter;

/**
 * One earlier Pai-Pai search word.
 */
public class PaiSearchItemHolder extends BaseChannelHolder<PaiSearchHistoryAdapter, XYBaseViewHolder, String> {

    public PaiSearchItemHolder(PaiSearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, String data, int position) {
        holder.getTextView(R.id.tv_content).setText(data);
    }
}
