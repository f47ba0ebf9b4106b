/*
 * Shows each hot search word's name in a list_item_eeds_hot_search row.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.main.R;

public class EerDuoSiHotWordsAdapter extends BaseQuickAdapter<HotWordsBean, BaseViewHolder> {
    public EerDuoSiHotWordsAdapter() {
        super(R.layout.list_item_eeds_hot_search);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, HotWordsBean hotWordsBean) {
        // Concatenating with an empty string makes a null name display as the text "null" instead
        // of throwing.
        holder.setText(R.id.tv_title, hotWordsBean.getName() + "");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cancel);
    }
}
