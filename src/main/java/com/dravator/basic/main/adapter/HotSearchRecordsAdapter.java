/*
 * Shows each recent search term as a plain text row.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class HotSearchRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchRecordsAdapter() {
        super(R.layout.list_item_hot_search_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
         helper.setText(R.id.tv_name, item);
    }
}
