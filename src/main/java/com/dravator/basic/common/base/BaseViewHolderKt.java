package com.dravator.basic.common.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The view holder of the app's list adapters.
 */
public class BaseViewHolderKt extends BaseViewHolder {
    public BaseViewHolderKt(View view) {
        super(view);
    }

    /** The position of this row's item in its adapter. */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
