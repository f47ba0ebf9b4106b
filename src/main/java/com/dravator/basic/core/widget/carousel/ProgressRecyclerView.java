/*
 * Shows a horizontal row of progress bars, one per carousel page, where the selected bar fills
 * over three seconds and then advances the linked carousel. init inflates the layout, sets up a
 * one-row horizontal grid and adds a transparent spacer decoration. setup then stores the column
 * count, carousel and spacing, and computes a fixed item width from the screen width. The inner
 * adapter reads the outer view's columns, itemWidth, selectedPosition and carousel fields
 * directly, so bars have width 0 until setup runs. refreshSelection restarts the selected bar
 * through a payload, and release stops the running animator.
 */
package com.dravator.basic.core.widget.carousel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class ProgressRecyclerView extends RelativeLayout {

    public RecyclerView recyclerView;
    public ProgressAdapter adapter;
    /**
     * Serves as the item count and as the span count given to the layout manager in init. At 1,
     * startAnimation draws the single bar full without animating.
     */
    public int columns = 1;
    public CarouselView3 carousel;
    /**
     * Item width in pixels, applied to every bar on bind; 0 until setup is called.
     */
    public int itemWidth;
    public int spacing = 4;

    /**
     * Index of the animating bar: bars before it show full and bars after it show empty.
     */
    public int selectedPosition;

    public ProgressRecyclerView(Context context) {
        super(context);
        init();
    }

    public ProgressRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.view_progress_recycler, this);
        recyclerView = findViewById(R.id.progress_recyclerView);
        // 设置 GridLayoutManager，使 item 按网格布局排列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // 创建 Adapter
        if (adapter == null) {
            adapter = new ProgressAdapter();
        }
        recyclerView.setAdapter(adapter);

        // 使用 ItemDecoration 设置间隔
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(recyclerView.getContext())
                .size((int) DensityUtils.dp2px(spacing))
                .drawable(R.color.trans)
                .build());
    }

    public void setup(int columns, CarouselView3 carouselView3, int horizontalPadding, int spacing) {
        this.columns = columns;
        this.carousel = carouselView3;
        this.spacing = spacing;

        // Subtracts the padding plus the gaps between columns (columns - 1 gaps), then splits the
        // rest evenly. Example: 1080px screen, padding 32, spacing 4, 3 columns gives dp2px(40);
        // at density 3 that is 120px, and (1080 - 120) / 3 = 320px per item.
        this.itemWidth = (int) ((DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(horizontalPadding + spacing * (columns - 1))) / columns);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshSelection() {
        if (adapter != null) {
            // 666：重新开始选中项进度的局部刷新标记
            adapter.notifyItemChanged(selectedPosition, 666);
        }
    }

    public void release() {
        if (adapter != null) {
            // Stops the animator so its listener no longer updates a bar or calls showNext on the
            // carousel.
            adapter.cancelAnimation();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Accepts 0 through columns inclusive and ignores the call before the adapter exists. It
        // scrolls the selected item into view, then fully rebinds so every bar gets its full,
        // empty or animating state again.
        if (selectedPosition >= 0 && selectedPosition <= columns && adapter != null) {
            this.selectedPosition = selectedPosition;
            recyclerView.scrollToPosition(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    // ProgressAdapter：每个 item 嵌入一个进度条，选中 item 的进度条以动画填充，之前的 item 显满，之后的 item 为空
    public class ProgressAdapter extends RecyclerView.Adapter<ProgressViewHolder> {

        /**
         * Matches the setMax(300) in the view holder, so a progress of 300 draws a full bar.
         */
        public final float maxProgress = 300f;
        /**
         * Holds at most one animator at a time; currentBar is the bar it drives.
         */
        public ValueAnimator animator;
        public SmoothProgressBar currentBar;

        @NonNull
        @Override
        public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_progress_recycler_item, parent, false);
            return new ProgressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
            SmoothProgressBar progressBar = holder.progressBar;
            // The cast to RecyclerView.LayoutParams holds because the progress bar is the root
            // view of the item layout.
            RecyclerView.LayoutParams ll = (RecyclerView.LayoutParams) progressBar.getLayoutParams();
            ll.width = itemWidth;
            progressBar.setLayoutParams(ll);

            // Example: selectedPosition 1 of 3 gives bar 0 full, bar 1 animating from 0, and bar 2
            // empty.
            if (position == selectedPosition) {
                // 重置动画进度
                if (currentBar != null) {
                    // Fills the previous bar before cancelling, so a bar stopped midway shows
                    // complete rather than partial.
                    currentBar.setProgress(maxProgress);
                    cancelAnimation();
                }

                currentBar = progressBar;
                currentBar.setProgress(0);
                startAnimation(progressBar);
            } else if (position > selectedPosition) {
                progressBar.setProgress(0);
            } else {
                // 选中项之前的 item 固定显满
                progressBar.setProgress(maxProgress);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The default implementation calls the two-argument onBindViewHolder, so each payload
            // bind first does a full bind. The loop below then restarts the animation again for
            // 666.
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()) return;

            for (Object o : payloads) {
                if (o instanceof Integer) {
                    int index = (int) o;
                    SmoothProgressBar progressBar = holder.progressBar;
                    // The restart does not check the position, because refreshSelection sends 666
                    // only for selectedPosition.
                    if (index == 666) {
                        if (currentBar != null) {
                            currentBar.setProgress(maxProgress);
                            cancelAnimation();
                        }

                        currentBar = progressBar;
                        currentBar.setProgress(0);
                        startAnimation(progressBar);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return columns;
        }

        // 更新进度条进度，到达最大值时停止动画并切换轮播
        public final void updateProgress(SmoothProgressBar bar, ValueAnimator valueAnimator) {
            // Reads the value from the animator field. The animation runs linearly from 0 to 300
            // over 3000ms, which is 0.1 per millisecond.
            float value = (float) animator.getAnimatedValue();
            bar.setProgress(value);
            // On reaching 300 the animator is cancelled so it fires no further updates. The
            // carousel then shows its next page.
            if (value >= maxProgress) {
                // 到达最大值时，停止动画
                animator.cancel();
                if (carousel != null) {
                    carousel.showNext();
                }
            }
        }

        // 开始动画，只有一项时直接显满
        public final void startAnimation(SmoothProgressBar progressBar) {
            // With a single column no animator is created, so this bar never calls showNext.
            if (columns == 1) {
                progressBar.setProgress(maxProgress);
                return;
            }
            // Replaces the animator field. Both bind paths cancel the previous animator first when
            // currentBar is set.
            animator = ValueAnimator.ofFloat(0, maxProgress);
            animator.setDuration(3000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(valueAnimator -> updateProgress(progressBar, valueAnimator));
            animator.start();
        }

        // 移除动画回调，防止内存泄漏
        public final void cancelAnimation() {
            // Removes the listeners before cancelling, then clears the field so later calls do
            // nothing.
            if (animator != null) {
                animator.removeAllUpdateListeners();
                animator.cancel();
                animator = null;
            }
        }
    }

    // ViewHolder――每个 item 嵌入一个进度条
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public SmoothProgressBar progressBar;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            // Must stay equal to maxProgress in the adapter, or a full bar would draw short or
            // overflow.
            progressBar.setMax(300);
        }
    }
}
