/*
 * Shows a horizontal strip of image thumbnails and keeps one of them selected and scrolled to the
 * middle. The constructor inflates the layout and wires a horizontal LinearLayoutManager, an
 * ImageIndicatorAdapter and a StyleCardDecoration into the RecyclerView. Taps from the adapter go
 * through onAdapterItemClick, which starts selecting the item and then notifies the external
 * listener. setImageUrlList replaces the items and resets the selection to the first one.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;

import java.util.List;

public class ImageViewIndicator extends FrameLayout {

    public RecyclerView recyclerView;
    public final ImageIndicatorAdapter adapter;

    public OnItemClickListener2 itemClickListener;

    public ImageViewIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ImageViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_recyclerview_indicator, this);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new ImageIndicatorAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this::onAdapterItemClick);
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            StyleCardDecoration decoration = new StyleCardDecoration(context);
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * The callback fires right away, but the adapter's selected state only changes in the runnable
     * that setSelectedPosition posts, about 100 ms later.
     */
    private void onAdapterItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        setSelectedPosition(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    public void setImageUrlList(List<String> list) {
        adapter.setList(list);
        setSelectedPosition(0);
    }

    /**
     * This overload takes an OnItemClickListener2, so it only stores the per-item callback and
     * leaves the View's own click listener untouched.
     */
    public void setOnClickListener(OnItemClickListener2 callback) {
        itemClickListener = callback;
    }

    /**
     * Jumps first so the target gets laid out, then after 100 ms centers it. The offset is half
     * the leftover width: a 1080 px list and a 200 px item give (1080 − 200) / 2 = 440 px. Only
     * then is the adapter told the position. If no holder exists after the delay, for example with
     * an empty list or an out-of-range position, neither the centering nor the adapter update
     * happens.
     */
    public void setSelectedPosition(final int position) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
            // Wait for layout, then center the selected item horizontally.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.ViewHolder itemViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (itemViewHolder == null) return;
                    View itemView = itemViewHolder.itemView;

                    int offset;
                    offset = (recyclerView.getWidth() - itemView.getWidth()) / 2;

                    layoutManager.scrollToPositionWithOffset(position, offset);
                    adapter.setSelectedPosition(position);
                }
            }, 100);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
