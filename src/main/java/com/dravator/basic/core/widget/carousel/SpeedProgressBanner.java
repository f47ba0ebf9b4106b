/*
 * Shows a horizontal strip of progress bars for a carousel. The selected bar is widened to 20dp
 * and filled in 100 steps 50ms apart, then the linked CarouselView3 and, if set, CarouselView4
 * advance; the other bars are 4dp wide and empty. setup sets the item count and carousel, and
 * setSelectedPosition rebinds every item with payload 666 so each bar recomputes its width and
 * progress. Attaching to a window restarts the selected bar, and detaching stops the Handler loop.
 * The adapter reads the outer fields itemCount, selectedPosition, carousel and pager directly.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.List;

public class SpeedProgressBanner extends FrameLayout {

    public RecyclerView recyclerView;
    public BannerAdapter adapter;
    /**
     * Stays 0 until setup runs, so the strip starts empty.
     */
    public int itemCount = 0;
    public CarouselView3 carousel;
    /**
     * An optional second target to advance. It is public and stays null unless assigned from
     * outside this class.
     */
    public CarouselView4 pager;
    public int spacing = 4;

    public int selectedPosition;

    public SpeedProgressBanner(Context context) {
        super(context);
        init();
    }

    public SpeedProgressBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedProgressBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.view_progress_recycler, this);
        recyclerView = findViewById(R.id.progress_recyclerView);
        // 设置横向 LinearLayoutManager，使 item 横向排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // 创建 Adapter
        if (adapter == null) {
            adapter = new BannerAdapter();
        }
        recyclerView.setAdapter(adapter);

        // 使用 ItemDecoration 设置间隔
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(recyclerView.getContext())
                .size((int) DensityUtils.dp2px(spacing))
                .drawable(R.color.trans).build());
    }

    public void setup(int itemCount, CarouselView3 carouselView3) {
        this.itemCount = itemCount;
        this.carousel = carouselView3;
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
            adapter.stopAnimation();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the step runnable, so reattaching restarts the selected bar from 0.
        refreshSelection();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Accepts 0 through itemCount inclusive and ignores the call before the adapter exists.
        if (selectedPosition >= 0 && selectedPosition <= itemCount && adapter != null) {
            this.selectedPosition = selectedPosition;
            // A payload rebind of the whole range [0, itemCount) lets each item's partial bind
            // reset its width and progress in place.
            adapter.notifyItemRangeChanged(0, itemCount, 666);
        }
    }

    // BannerAdapter：每个 item 嵌入一个进度条，选中 item 加宽并逐步填充进度，其它 item 收窄且进度为空
    public class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {

        public final int delay = 5000;
        public final int maxProgress = 100;
        /**
         * 100 steps at 50ms take about 5 seconds, the same as the 5000 in delay.
         */
        public final int stepDelay = 50;
        public ProgressBar currentBar;
        /**
         * A new Handler is created on each startProgress, so stopAnimation only reaches the latest
         * handler and runnable.
         */
        public Handler handler;
        public Runnable progressRunnable;

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xa_view_progress_recycler_item, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            ProgressBar progressBar = holder.progressBar;
            // Assumes the progress drawable is a LayerDrawable whose layer 1 is a ClipDrawable.
            // SRC_ATOP tints that fill with the theme colour and keeps its shape's alpha.
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
            clipDrawable.setColorFilter(AppThemeInstance.getInstance().getThemeColor2(), PorterDuff.Mode.SRC_ATOP);

            if (position == selectedPosition) {
                // Example: 3 items with selectedPosition 1 give widths of 4, 20 and 4 dp.
                setBarWidth(progressBar, 20);
                if (currentBar != null) {
                    // Resets the previous bar and stops its loop before currentBar is replaced.
                    // Without this, two bars could fill at once and both call showNext.
                    currentBar.setProgress(0);
                    stopAnimation();
                }

                currentBar = progressBar;
                currentBar.setProgress(0);
                startProgress(progressBar);
            } else {
                setBarWidth(progressBar, 4);
                progressBar.setProgress(0);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The default implementation calls the full onBindViewHolder first. The loop below
            // then repeats the width and progress logic for payload 666.
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()) {
                return;
            }
            for (Object o : payloads) {
                if (o instanceof Integer) {
                    int index = (int) o;
                    ProgressBar progressBar = holder.progressBar;
                    if (index == 666) {
                        if (position == selectedPosition) {
                            setBarWidth(progressBar, 20);
                            if (currentBar != null) {
                                currentBar.setProgress(0);
                                stopAnimation();
                            }

                            currentBar = progressBar;
                            currentBar.setProgress(0);
                            startProgress(progressBar);
                        } else {
                            setBarWidth(progressBar, 4);
                            progressBar.setProgress(0);
                        }

                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public void setBarWidth(ProgressBar progressBar, int widthInDp) {
            RecyclerView.LayoutParams ll = (RecyclerView.LayoutParams) progressBar.getLayoutParams();
            ll.width = SizeUtils.dp2px(widthInDp);
            progressBar.setLayoutParams(ll);
        }

        // 开始递增进度，每步延迟50ms,到100后停止并切换到下一页
        public final void startProgress(final ProgressBar progressBar) {
            // A no-argument Handler uses the calling thread's Looper. Binds run on the main
            // thread, so each step updates the bar there.
            handler = new Handler();
            // The anonymous Runnable can only capture effectively final locals, so the count lives
            // in a one-element array it can change.
            final int[] counter = {0};
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Run n sets progress n, and run 100 stops the loop. The first post has no
                    // delay, so filling takes about 99 × 50 = 4950ms.
                    counter[0]++;
                    progressBar.setProgress(counter[0]);
                    if (counter[0] < 100) {
                        handler.postDelayed(this, stepDelay);
                    } else {
                        // Drops any copy of this runnable still queued before advancing, so the
                        // page moves only once.
                        handler.removeCallbacks(this);
                        if (carousel != null) {
                            carousel.showNext();
                        }
                        if (pager != null) {
                            // Moves the pager to one past its current item with a smooth scroll.
                            pager.scrollToItem(pager.getCurrentItem() + 1, true);
                        }
                    }
                }
            };
            handler.post(progressRunnable);
        }

        // 释放资源
        private void stopAnimation() {
            // Removes only the most recently posted runnable from the latest handler.
            if (handler != null && progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
        }
    }

    // ViewHolder――每个 item 嵌入一个进度条
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
