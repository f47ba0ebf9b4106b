/*
 * Shows picked media as a grid of thumbnails, up to maxCount cells, followed by an add tile while
 * the list has room. Every cell inflates the same layout, and onBindViewHolder switches on the
 * type from getItemViewType. For the add tile it sets the add icon and calls AddClickListener. For
 * a media cell it loads the thumbnail, shows the delete control and wires ItemClickListener.
 * Deleting removes entries from the medias list in place, so the list given to setMedias is shared
 * with the caller and shrinks as the user removes items.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.FeatureConfig;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter<ReportImageAdapter.ViewHolder> {
    public LayoutInflater        inflater;
    /**
     * Backs every media cell: grid position i shows index i here. setMedias replaces this
     * reference with the caller's list without copying it.
     */
    public List<LocalMedia>      medias    = new ArrayList<>();
    public AddClickListener      addClickListener;
    public ItemClickListener     itemClickListener;
    /**
     * Cap on media cells. While medias.size() is below it, getItemCount adds one extra cell for
     * the add tile; at or above it the tile is dropped.
     */
    public  int                   maxCount  = 3;
    /**
     * Read once from FeatureConfig at construction, so a later change in that setting only reaches
     * adapters created afterwards.
     */
    public boolean               useUri;


    public ReportImageAdapter(Context context, AddClickListener addClickListener) {
        super();
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
        useUri = FeatureConfig.isUriEnabled();

    }

    /**
     * The add tile sits at the index equal to the media count, just after the last image. Example:
     * with 2 medias and maxCount 3 the count is 3 and position 2 is the tile; with 3 medias the
     * count is also 3, so index 3 is never bound and no tile shows.
     */
    private boolean isAddPosition(int position) {
        int index = medias.size() == 0 ? 0 : medias.size();
        return position == index;
    }

    private void onAddClick(View view) {
        addClickListener.onClick();
    }


    @Override
    public int getItemCount() {
        if (medias.size() < maxCount) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the add tile and 2 a media cell; both use one layout, so only onBindViewHolder
        // acts on the type.
        if (isAddPosition(position)) {// 添加按钮类型
            return 1;
        } else {//图片类型
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
            holder.imageView.setOnClickListener(this::onAddClick);
            // INVISIBLE rather than GONE keeps the delete control's space, so the tile lays out
            // like an image cell.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // Reads the holder's position at click time because earlier removals shift items.
            // NO_POSITION and the size check skip holders that are no longer bound. The range
            // change rebinds the following cells so their listeners and the add tile move up. A
            // removal from a full list brings the add tile back at the end.
            holder.deleteView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && medias.size() > pos) {
                    medias.remove(pos);
                    notifyItemRemoved(pos);
                    if (medias.size() == maxCount - 1) {
                        notifyItemInserted(medias.size());
                    }
                    notifyItemRangeChanged(pos, medias.size());
                }
            });
            // getItemCount keeps every non-add position below medias.size(). A null media or empty
            // path returns before any image is loaded or item click listener is set.
            LocalMedia media = medias.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getMimeType();
            String path = "";
            // Example: cut and compressed fails the first test because isCompressed is true, so
            // the compressed path is used; cut only gives the cut path.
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
            if (media.isCut()) {
                Log.i("PictureSelector", "裁剪地址::" + media.getCutPath());
            }
            // Logging only. The size line divides the byte length by 1024 with integer division,
            // so a 3000-byte file logs as 2k.
            if (media.isCompressed()) {
                Log.i("PictureSelector", "压缩地址::" + media.getCompressPath());
                Log.i("PictureSelector", "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            // Audio items make the duration view visible; both branches set the same start
            // drawable.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0,
                        0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num,
                        0, 0, 0);
            }

            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.live_view_num);
            } else {
                // 原图在启用时以 Uri 加载,裁剪或压缩后的图片仍按路径加载
                Object source = useUri && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path;
                ImageLoader2.load(2, holder.itemView.getContext(), holder.imageView, source, R.color.Cr_99, R.color.Cr_99);
            }
            // Only holders bound after setOnItemClickListener get this listener, so set it before
            // data is shown. The position is read at click time so it follows earlier removals.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(pos, v);
                });
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because both types share this layout; the view is not attached here
        // because the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_report_img, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Swaps the backing list without notifying, so the caller must call a notify method
     * afterwards. Later deletions in the grid remove entries from this same list.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public interface AddClickListener {
        void onClick();
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Looks up the three views once per inflated cell, so binds do not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public TextView  durationView;

        public ViewHolder(View v) {
            super(v);
            imageView    = (ImageView) v.findViewById(R.id.fiv);
            deleteView   = (ImageView) v.findViewById(R.id.iv_del);
            durationView = (TextView) v.findViewById(R.id.tv_duration);
        }
    }
}
