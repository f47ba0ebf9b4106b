/*
 * Lists suggestion strings in rows of list_item_lj_search_record. searchKey holds the typed text,
 * setSearchKey replaces it and redraws, and convert writes each suggestion with that key
 * highlighted in the theme's second colour.
 */
package com.dravator.basic.main.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;

/**
 * Keyword suggestions for the typed text, the typed text marked in the theme colour.
 */
public class AuxiliaryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setSearchKey is first called; every row reads it in convert.
     */
    public String searchKey;

    public AuxiliaryListAdapter() {
        super(R.layout.list_item_lj_search_record);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        // Redraws all rows, because changing the key changes the highlight of every visible
        // suggestion, not only new ones.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // highlightKeyword gets themeColor2, the suggestion and the current key, and its result is
        // set on tv_name.
        helper.setText(R.id.tv_name, NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColor2(), item, searchKey));
    }
}
