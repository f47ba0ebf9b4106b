/*
 * Builds a row of filter previews, where each row shows a filter's name and the source bitmap
 * rendered through that filter by one shared GPUImage instance. Rendered previews are cached by
 * row position, so each filter is rendered once per source image. setSourceBitmap empties the
 * cache and asks for every row to be rebound, which rebuilds the previews from the new image.
 * Tapping a row hands its position and cached preview to an optional listener.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import filter.FilterItem;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context context;
    public List<FilterItem> filters;
    public Bitmap sourceBitmap;
    public GPUImage gpuImage;
    /**
     * Maps row position to rendered preview; it is filled lazily during binding and emptied by
     * clearCache.
     */
    public Map<Integer,Bitmap> cache;
    public OnItemClickListener2 listener;

    public FilterAdapter(Context context,List<FilterItem> filters,Bitmap sourceBitmap) {
        this.context = context;
        this.filters = filters;
        this.sourceBitmap = sourceBitmap;
        cache = new HashMap<>();
        // One GPUImage serves all rows, so each render sets both the image and the filter before
        // it reads the result.
        gpuImage = new GPUImage(context);
    }

    public void clearCache() {
       if(cache != null){
           cache.clear();
       }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_filter, parent, false);
        return new FilterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {
        TextView tv = holder.itemView.findViewById(R.id.tv_item_filter);
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_filter);
        tv.setText(filters.get(position).getName());

        Bitmap temp = null;
        // On a cache miss the filter is rendered synchronously on the binding thread; later binds
        // of the same position reuse the stored bitmap.
        if(cache.get(position) == null){
            //添加GPUImageFilter，提取滤镜图片入缓存
            gpuImage.setImage(sourceBitmap);
            gpuImage.setFilter(filters.get(position).getFilter());
            temp = gpuImage.getBitmapWithFilterApplied();
            cache.put(position,temp);
        } else {
            temp = cache.get(position);
        }
        iv.setImageBitmap(temp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Passes the filtered preview stored for this position during binding, not the
                    // unfiltered source bitmap.
                    listener.onItemClick(position,cache.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder{
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, Bitmap bitmap);
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        // Clearing before notifyDataSetChanged makes every rebound row miss the cache and render
        // against the new bitmap.
        clearCache();
        notifyDataSetChanged();
    }
}
