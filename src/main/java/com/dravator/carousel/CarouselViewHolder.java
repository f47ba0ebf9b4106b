package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one carousel page.
 */
public class CarouselViewHolder extends RecyclerView.ViewHolder {
    public CarouselViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public android.content.Context getContext() {
        return itemView.getContext();
    }
}
