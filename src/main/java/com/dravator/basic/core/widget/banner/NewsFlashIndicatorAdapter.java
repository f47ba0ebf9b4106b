/*
 * Indicator adapter for a fixed number of dots, each a plain View given a rounded background at
 * bind time. setSelectedIndex rebinds only the old and new positions, and binding makes the
 * selected dot four times as wide and in the theme colour, while the others stay round and
 * translucent black.
 */
package com.dravator.basic.core.widget.banner;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * One dot per news-flash card; the selected card's dot is wide and in the theme colour.
 */
public class NewsFlashIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int count;
    /**
     * Starts at 0, so the first dot is selected before any call.
     */
    private int selectedIndex;

    public NewsFlashIndicatorAdapter(int count) {
        this.count = count;
    }

    public void setSelectedIndex(int selectedIndex) {
        int old = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        notifyItemChanged(old);
        notifyItemChanged(selectedIndex);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean selected = position == selectedIndex;
        int height = (int) DensityUtils.dp2px(holder.itemView.getContext(), 4f);
        // Dots are 4 dp high; e.g. at density 2 the height is 8 px, the selected width 32 px and
        // every other width 8 px.
        int width = selected ? height * 4 : height;
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        GradientDrawable dot = new GradientDrawable();
        // A radius of half the height rounds the ends, so unselected dots are circles and the
        // selected one is a pill.
        dot.setCornerRadius(height / 2f);
        dot.setColor(selected ? AppThemeInstance.getInstance().getThemeColor2() : 0x33000000);
        holder.itemView.setBackground(dot);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
