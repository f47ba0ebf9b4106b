/*
 * Draws a row of indicator dots, one per image. Only the dot at selectedPosition is marked
 * selected, so its selector drawable can show a different state.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class ImageIndicatorAdapter extends RecyclerView.Adapter<ImageIndicatorAdapter.IndicatorViewHolder> {

    public final Context context;
    /**
     * Fixed when the adapter is built; the dot count never follows later data changes.
     */
    public final int itemCount;
    /**
     * Defaults to 0, so the first dot starts selected.
     */
    public int selectedPosition;

    public ImageIndicatorAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        View view = IndicatorViewHolder.getIndicatorView(holder);
        // Every bind sets the selected state explicitly, because recycled holders keep the state
        // from their last position.
        view.setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash_image_indicator, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * This only stores the index. The caller must notify the adapter before the dots redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public View indicatorView;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.view);
        }

        /**
         * Static accessor for the dot view looked up once in the constructor.
         */
        public static View getIndicatorView (IndicatorViewHolder indicatorViewHolder){
            return indicatorViewHolder.indicatorView;
        }
    }
}
