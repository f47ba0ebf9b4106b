/*
 * Shows a list of plain strings, one per row, each written unchanged into the tv_require text of
 * the item_rct_require layout.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public class RctRequireAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public RctRequireAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_require, s);
    }
}
