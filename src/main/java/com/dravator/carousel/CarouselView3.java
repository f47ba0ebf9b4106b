/*
 * Shows the pages of a Carousel3Adapter in a ViewPager2 that it builds itself, with a row of dot
 * views laid over the bottom edge of the frame. setPages must be called before any page or dot
 * appears; settings made earlier, such as infinite and the click listener, are stored and applied
 * to the adapter it is given. Auto-play works through one Runnable on a main-thread Handler:
 * schedule posts it after interval, and each run reschedules itself. Dragging cancels the pending
 * turn, an idle pager restarts it, and attaching and detaching the view start and stop it.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;

/**
 * A carousel: pages of a Carousel3Adapter in a ViewPager2, turning every few seconds while
 * shown, with a dot per item below them.
 */
public class CarouselView3 extends FrameLayout {
    private static final long INTERVAL = 5000;

    /**
     * Protected so subclasses can change the pager's layout params; they are FrameLayout params,
     * because the pager is added to this frame.
     */
    protected final ViewPager2 viewPager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the pending auto-turn.
     */
    private final Runnable autoPlay = this::autoPlay;
    private Carousel3Adapter<?> adapter;
    /**
     * Kept here and pushed to each adapter in setPages, because setInfinite may be called before
     * any pages exist.
     */
    private boolean infinite = true;
    /** Time (ms) each page shows before auto-play turns to the next. */
    protected long interval = 5000;
    /**
     * False only after pauseAutoScroll; schedule posts nothing while it is false.
     */
    private boolean autoScroll = true;
    /**
     * Half-transparent white, for the dots of the items not shown.
     */
    private int normalColor = Color.parseColor("#80FFFFFF");
    private int selectedColor = Color.WHITE;
    /**
     * Zero means no drawable was set, so dots are drawn as plain 6 dp ovals instead.
     */
    private int normalRes;
    private int selectedRes;
    /**
     * Minus one means unset; each dot then gets 3 dp on either side.
     */
    private int dividerSpace = -1;
    private int itemInterval;
    private float scale = 1f;

    public CarouselView3(Context context) {
        this(context, null);
    }

    public CarouselView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(R.id.viewPager2_carousel);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        // The frame stacks its children, so the dot row sits on top of the pages, centred at the
        // bottom, 8 dp above the edge.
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
                // Cancelling on drag keeps auto-play from turning the page under the user's
                // finger; idle restarts the full interval from zero.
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
        // Stored so that an adapter handed over later in setPages gets it too.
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
        // Applied before setAdapter, so the pager reads the item count that already reflects the
        // infinite setting.
        adapter.setInfinite(infinite);
        viewPager.setAdapter(adapter);
        // Jumps without animation to the adapter's start page. With 3 items and infinite on, there
        // are 3000 pages and the start is 1500, whose real position is 1500 % 3 = 0.
        viewPager.setCurrentItem(adapter.getStartPosition(), false);
        buildIndicators();
        schedule();
    }

    private void buildIndicators() {
        indicators.removeAllViews();
        // One dot per real item, not per page; an empty list or no adapter leaves the row empty.
        int count = adapter == null ? 0 : adapter.getRealCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // With drawables set, each dot takes the drawable's own size; otherwise it is a fixed
            // 6 dp square.
            LinearLayout.LayoutParams lp = normalRes != 0
                    ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(dp(6), dp(6));
            // Half of the space goes on each side, so two neighbours are a full dividerSpace
            // apart: 10 px gives 5 px per side and 10 px between dots.
            lp.leftMargin = lp.rightMargin = dividerSpace >= 0 ? dividerSpace / 2 : dp(3);
            indicators.addView(dot, lp);
        }
        selectIndicator(viewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        if (adapter == null || adapter.getRealCount() == 0) {
            return;
        }
        // Maps the page to its item; with 3 items, page 1501 lights dot 1.
        int real = adapter.getRealPosition(position);
        for (int i = 0; i < indicators.getChildCount(); i++) {
            if (normalRes != 0) {
                // mutate gives this dot its own drawable state, so the tint does not carry over to
                // other dots using the same resource.
                Drawable res = ContextCompat.getDrawable(getContext(), i == real ? selectedRes : normalRes).mutate();
                res.setTint(i == real ? selectedColor : normalColor);
                indicators.getChildAt(i).setBackground(res);
                continue;
            }
            // Each call builds a fresh oval for every dot, in the selected or normal colour.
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

    /** Indicator drawables for the other items and the shown one. */
    public void setIndicatorRes(int normal, int selected) {
        normalRes = normal;
        selectedRes = selected;
        // Rebuilt rather than recoloured, because switching between drawables and ovals changes
        // each dot's size.
        buildIndicators();
    }

    public void setIndicateColor(int normal, int selected) {
        setIndicatorColors(normal, selected);
    }

    /** Space between two indicators, in px. */
    public void setIndicatorsDividerSpace(int px) {
        dividerSpace = px;
        buildIndicators();
    }

    public void setIndicatorsGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.gravity = gravity;
        indicators.setLayoutParams(lp);
    }

    /** Space left of the indicators, in dp. */
    public void setIndicatorsLeftMargin(int dp) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.leftMargin = dp(dp);
        indicators.setLayoutParams(lp);
    }

    /** Margins around the pages, in dp. */
    public void setCarouselTopMargin(int dp) {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.topMargin = dp(dp);
        viewPager.setLayoutParams(lp);
    }

    public void setCarouselLeftMargin(int dp) {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.leftMargin = dp(dp);
        viewPager.setLayoutParams(lp);
    }

    public void setCarouselRightMargin(int dp) {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.rightMargin = dp(dp);
        viewPager.setLayoutParams(lp);
    }

    /** Space between two pages, in dp. */
    public void setItemInterval(float dp) {
        itemInterval = dp(dp);
        applyPageTransformer();
    }

    /** Height of a page beside the shown one, relative to the shown one. */
    public void setScale(float scale) {
        this.scale = scale;
        applyPageTransformer();
    }

    /**
     * Replaces any transformer set through setPageTransformers, and the reverse is also true: the
     * last call wins.
     */
    private void applyPageTransformer() {
        CompositePageTransformer composite = new CompositePageTransformer();
        composite.addTransformer(new MarginPageTransformer(itemInterval));
        float sideScale = scale;
        // position is the page's offset from the centre. Height goes from 1 at the centre to
        // sideScale at one page away or more; with scale 0.8, a page at 0.5 gets 1 - 0.2 × 0.5 =
        // 0.9. Only the height is scaled.
        composite.addTransformer((page, position) ->
                page.setScaleY(1f - (1f - sideScale) * Math.min(1f, Math.abs(position))));
        viewPager.setPageTransformer(composite);
    }

    /** Time each page stays before the next, in ms. */
    public void setPlayDuration(int millis) {
        interval = millis;
        // The pending turn restarts with the new time.
        schedule();
    }

    public void startPlay() {
        resumeAutoScroll();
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
        // ViewPager2's first child is its internal RecyclerView; if the child is of any other
        // type, nothing changes.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(mode);
        }
    }

    public void showNext() {
        // Needs more than one page. After the last page it wraps to page 0 with a smooth scroll;
        // in a 3-item finite list, page 2 goes to 0.
        if (adapter != null && adapter.getItemCount() > 1) {
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getItemCount() ? next : 0, true);
        }
    }

    /** Back to the first item. */
    public void reset() {
        if (adapter != null) {
            // Same start page as setPages, again without animation.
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
        // Removing first keeps at most one turn pending. A turn is posted only while auto-play is
        // on, the view is attached, and there are at least two real items.
        if (autoScroll && isAttachedToWindow() && adapter != null && adapter.getRealCount() > 1) {
            handler.postDelayed(autoPlay, interval);
        }
    }

    private void autoPlay() {
        // A view that is not shown skips the turn but still reschedules, so auto-play checks again
        // after each interval.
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
        // Cancelled before the view goes away, so the handler neither keeps the view alive nor
        // turns pages while it is detached.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
