/*
 * Shows search strings in list_item_eeds_hot_search rows. The cancel icon on each row is visible
 * only while edit mode is on.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class EerDuoSiSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Read in convert for every row; setEditMode is what changes it.
     */
    public boolean isEditMode = false;

    public EerDuoSiSearchAdapter() {
        super(R.layout.list_item_eeds_hot_search);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_title, s + "");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cancel);
        imageView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Rebinds all rows so every cancel icon picks up the new mode at once.
        notifyDataSetChanged();
    }
}
