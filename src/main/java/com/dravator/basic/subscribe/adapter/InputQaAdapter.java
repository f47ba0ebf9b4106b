/*
 * Shows picked media as thumbnails from a caller-owned list of LocalMedia. An entry with an empty
 * path acts as an "add" slot: it shows the add-photo drawable and no close icon. Taps on the image
 * or the close icon are passed, with the bound position, to an optional ItemActionListener. The
 * adapter never changes the list, so the owner must edit items and notify the adapter.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class InputQaAdapter extends RecyclerView.Adapter<InputQaAdapter.MainHolder> {

    /**
     * The list passed to the constructor is stored as-is, so the caller's later changes appear
     * after a notify call.
     */
    public List<LocalMedia> items;
    public LayoutInflater inflater;
    public Activity activity;
    public ItemActionListener itemListener;

    public InputQaAdapter(List<LocalMedia> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public final void onItemCloseClick(MainHolder holder, int position, View view) {
        // With no listener set, taps are ignored.
        if (itemListener != null) {
            itemListener.itemClose(MainHolder.getCloseButton(holder), position);
        }
    }

    public final void onItemImageClick(MainHolder holder, int position, View view) {
        if (itemListener != null) {
            itemListener.itemClick(MainHolder.getImage(holder), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {
        LocalMedia string = items.get(position);

        if (!TextUtils.isEmpty(string.getPath())) {
            MainHolder.getCloseButton(holder).setVisibility(View.VISIBLE);
        } else {
            MainHolder.getCloseButton(holder).setVisibility(View.GONE);
        }
        //bindItemClickListener
        MainHolder.getCloseButton(holder).setOnClickListener((view -> onItemCloseClick(holder, position, view)));

        MainHolder.getImage(holder).setOnClickListener((view -> onItemImageClick(holder, position, view)));
        if (!TextUtils.isEmpty(string.getPath())) {
            //loadImage
            ImageLoader2.loadImage(0, activity, MainHolder.getImage(holder), TextUtils.isEmpty(string.getCompressPath()) ? string.getPath() : string.getCompressPath());
        } else {
            MainHolder.getImage(holder).setImageResource(R.drawable.ic_common_add_photo);
        }
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MainHolder holder = new MainHolder(inflater.inflate(R.layout.item_img, parent, false));
        return holder;
    }

    public void setItemListener(ItemActionListener listener) {
        itemListener = listener;
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        public static ImageView getImage(MainHolder holder) {
            return holder.image;
        }

        public static ImageView getCloseButton(MainHolder holder) {
            return holder.closeButton;
        }

        public ImageView image;
        public ImageView closeButton;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            closeButton = itemView.findViewById(R.id.iv_close);
        }

    }

    /**
     * Each callback receives the tapped view (the close icon or the image) and that row's bound
     * position.
     */
    public interface ItemActionListener {

        void itemClose(View clickedView, int position);

        void itemClick(View clickedView, int position);
    }

}
