/*
 * Shows a list of bitmaps as tappable thumbnails in a RecyclerView, one row per list entry, and
 * passes each tap to an optional listener with the row's position and bitmap. The list is stored
 * by reference, so rows and item count follow whatever that list holds when the RecyclerView binds
 * or counts.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;

import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ImageViewHolder> {
    public Context context;
    public List<Bitmap> bitmaps;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener2 listener;

    public AddImageAdapter(Context context,List<Bitmap> bitmaps){
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // The image view is looked up on every bind because the holder keeps no view references.
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_addimage);
        iv.setImageBitmap(bitmaps.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Reports the position this row was bound with and the bitmap at that index of
                    // the list.
                    listener.onItemClick(position,bitmaps.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_add_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Click handlers read this field only when tapped, so rows that are already bound use the
     * newly set listener.
     */
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, Bitmap bitmap);
    }
}
