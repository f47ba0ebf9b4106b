/*
 * Thumbnail adapter for a list of image URLs, each loaded with Glide, with the square default
 * image as placeholder and on error. setSelectedPosition rebinds the old and new positions, and
 * binding marks a view selected when its position matches.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;

/**
 * Thumbnails of ImageViewIndicator: one image per URL, the item at the selected position marked
 * selected.
 */
public class ImageIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first thumbnail is selected before any call.
     */
    private int selectedPosition;

    public ImageIndicatorAdapter() {
        super(R.layout.item_image_view_indicator);
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(imageView);
        // Set on every bind, so a recycled view drops the selected state left by its previous
        // item.
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
