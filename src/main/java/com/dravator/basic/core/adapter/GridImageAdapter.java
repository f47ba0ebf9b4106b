/*
 * Shows picked media (images, video, audio) in a grid, followed by an "add" cell that exists only
 * while fewer than maxSelectNum items are held and an add listener was given. getItemCount counts
 * that extra cell, and isAddPosition with getItemViewType marks it as type 1. onBindViewHolder
 * then draws either the add icon or a media thumbnail with a delete button and a duration label.
 * Deleting removes the entry from the medias list and sends removal, insertion and range
 * notifications. setMedias and setMaxSelectNum send no notification, so callers must refresh the
 * view themselves after calling them.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.DateUtils;
import com.dravator.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * setMedias keeps the caller's list reference, so deletions made here also remove entries from
     * that caller-owned list.
     */
    public List<LocalMedia> medias = new ArrayList<>();
    public OnAddClickListener addClickListener;
    /**
     * Upper bound on held items: once medias reaches this size, getItemCount drops the add cell.
     */
    public int maxSelectNum = 9;
    public OnItemClickListener2 itemClickListener;
    /**
     * Zero means the default add-photo drawable is used for the add cell.
     */
    public int addIconRes;

    public GridImageAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    /**
     * The ternary yields medias.size() in both branches, so the test is position == size while the
     * count exceeds size. Example: 3 items, max 9, listener set gives a count of 4, so position 3
     * is the add cell; with 9 of 9 the count is 9 and no position qualifies.
     */
    public final boolean isAddPosition(int position) {

        return position == (medias.size() == 0 ? 0 : medias.size()) && getItemCount() != medias.size();
    }

    @Override
    public int getItemCount() {
        // Example: 4 items with max 9 and a listener gives 5; with a null addClickListener the add
        // cell never appears.
        return medias.size() < maxSelectNum && addClickListener != null ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell and type 2 a media row; both use the same layout, and only
        // onBindViewHolder tells them apart.
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_grid_img, parent, false);
        return new ViewHolder(view);
    }

    public void setMedias(List<LocalMedia> medias) {

        this.medias = medias;
    }

    /**
     * Bound only on the add cell, which exists only when addClickListener is non-null.
     */
    public final void onAddClick(View view) {
        addClickListener.onAddClick();
    }

    public final void onDeleteClick(ViewHolder holder, View view) {

        // The position is read at click time, not bind time, because earlier deletions shift rows;
        // NO_POSITION, seen while a layout is pending, is ignored.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            medias.remove(position);
            notifyItemRemoved(position);
            // A removal from a full list brings the add cell back at the end.
            if (addClickListener != null && medias.size() == maxSelectNum - 1) {
                notifyItemInserted(medias.size());
            }
            // Rebinds the rows from the removed index on, so shifted cells and the add cell redraw
            // with their new contents and types.
            notifyItemRangeChanged(position, medias.size());

        }
    }

    public final void onPictureClick(ViewHolder holder, View view) {
        int id = holder.getAdapterPosition();
        itemClickListener.onItemClick(id, view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {

            // The delete badge is made INVISIBLE rather than GONE, so the add cell keeps the same
            // layout size as media cells.
            holder.imageView.setImageResource(addIconRes == 0 ? R.drawable.ic_common_add_photo : addIconRes);
            holder.imageView.setOnClickListener(this::onAddClick);
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(view -> onDeleteClick(holder, view));
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Path choice: cut but not compressed uses the cut path, any compressed item uses the
            // compress path, and everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The label shows only when isPictureType returns 2, but audio entries force it
            // visible just below.
            holder.durationText.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio entries get the audio icon on the duration label, and all other entries get
            // the video icon.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            holder.durationText.setText(DateUtils.timeParse(duration));

            // Audio has no thumbnail, so it gets a fixed placeholder; all other entries load the
            // chosen path, with color_f6 as the placeholder and error image.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {
                ImageLoader2.loadImage(1, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6, R.color.color_f6);
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> onPictureClick(holder, view));
            }

        }
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Looks up and caches the image, delete badge and duration label from item_grid_img.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public LinearLayout deleteLayout;
        public TextView durationText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, View view);
    }
}
