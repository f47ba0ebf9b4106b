/*
 * Shows past search strings as a list, one row per string, each bound by writing the string into
 * the row's name view.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class SearchRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchRecordsAdapter() {
        super(R.layout.list_item_lj_search_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }

}
