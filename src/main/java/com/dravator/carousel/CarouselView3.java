package com.dravator.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A carousel: pages of a Carousel3Adapter in a ViewPager2, turning every few seconds while
 * shown, with a dot per item below them.
 */
public class CarouselView3 extends FrameLayout {
    private static final long INTERVAL = 5000;

    protected final ViewPager2 viewPager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlay = this::autoPlay;
    private Carousel3Adapter<?> adapter;
    private boolean infinite = true;
    /** Time (ms) each page shows before auto-play turns to the next. */
    protected long interval = INTERVAL;
    private boolean autoScroll = true;
    private int normalColor = Color.parseColor("#80FFFFFF");
    private int selectedColor = Color.WHITE;

    public CarouselView3(Context context) {
        this(context, null);
    }

    public CarouselView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicators, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(autoPlay);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        if (adapter != null) {
            adapter.setInfinite(infinite);
        }
    }

    private OnItemClickListener itemClickListener;

    /** A tap on a page; kept for the pages set later. */
    @SuppressWarnings("unchecked")
    protected void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    /** Shows the adapter's pages from its first item. */
    @SuppressWarnings("unchecked")
    public void setPages(Carousel3Adapter<?> adapter) {
        this.adapter = adapter;
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        adapter.setInfinite(infinite);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.getStartPosition(), false);
        buildIndicators();
        schedule();
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        int count = adapter == null ? 0 : adapter.getRealCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicators.addView(dot, lp);
        }
        selectIndicator(viewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        if (adapter == null || adapter.getRealCount() == 0) {
            return;
        }
        int real = adapter.getRealPosition(position);
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == real ? selectedColor : normalColor);
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    public void setIndicatorsVisibility(int visibility) {
        indicators.setVisibility(visibility);
    }

    public void clearIndicators() {
        indicators.removeAllViews();
    }

    public void setIndicatorColors(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        selectIndicator(viewPager.getCurrentItem());
    }

    /** Space below the indicators, in dp. */
    public void setIndicatorsBottomMargin(int dp) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.bottomMargin = dp(dp);
        indicators.setLayoutParams(lp);
    }

    /** Space below the pages, in dp (room for the indicators). */
    public void setCarouselBottomMargin(int dp) {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.bottomMargin = dp(dp);
        viewPager.setLayoutParams(lp);
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void setPageTransformers(ViewPager2.PageTransformer... transformers) {
        CompositePageTransformer composite = new CompositePageTransformer();
        for (ViewPager2.PageTransformer transformer : transformers) {
            composite.addTransformer(transformer);
        }
        viewPager.setPageTransformer(composite);
    }

    public void setRecyclerOverScrollMode(int mode) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(mode);
        }
    }

    public void showNext() {
        if (adapter != null && adapter.getItemCount() > 1) {
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getItemCount() ? next : 0, true);
        }
    }

    /** Back to the first item. */
    public void reset() {
        if (adapter != null) {
            viewPager.setCurrentItem(adapter.getStartPosition(), false);
        }
    }

    public void pauseAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(autoPlay);
    }

    public void resumeAutoScroll() {
        autoScroll = true;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(autoPlay);
        if (autoScroll && isAttachedToWindow() && adapter != null && adapter.getRealCount() > 1) {
            handler.postDelayed(autoPlay, interval);
        }
    }

    private void autoPlay() {
        if (isShown()) {
            scrollToNextPage();
        }
        schedule();
    }

    /** The auto-play step: the next page. */
    public void scrollToNextPage() {
        showNext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
