/*
 * Works out and paints dividers between RecyclerView items. The constructor turns a Builder's
 * settings into exactly one of a drawable or colour provider, plus size and visibility providers
 * with defaults. Subclasses supply the geometry for their axis. getItemOffsets reserves room after
 * each item, and before first-group items when showFirstDivider is set. onDraw paints into that
 * room once per group, where a group is a grid row under GridLayoutManager and a single item
 * otherwise. The last group and any position the visibility provider hides get no divider after
 * them.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the items of a RecyclerView, drawn with a drawable or a colour, whose size,
 * colour, drawable and visibility can depend on the position. By default no divider follows the
 * last item and none precedes the first.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fallback divider thickness in pixels. It applies in colour mode without a size, and when the
     * drawable is null or has no positive size along the axis.
     */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Each provider is called with an adapter position. In onDraw under a grid, that is the
     * position of the first child met in the row.
     */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * After construction exactly one of colorProvider and drawableProvider is non-null, and draw
     * relies on that.
     */
    protected final ColorProvider colorProvider;
    protected final DrawableProvider drawableProvider;
    protected final SizeProvider sizeProvider;
    protected final VisibilityProvider visibilityProvider;
    protected final boolean showLastDivider;
    protected final boolean showFirstDivider;
    /** The divider is drawn over the end of its item, which gets no extra room. */
    protected final boolean positionInsideItem;
    /**
     * Reused for every colour divider; only its colour changes between draws.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        final Context context = builder.context;
        // A drawable provider takes precedence when the builder was given both a drawable and a
        // colour.
        if (builder.drawableProvider != null) {
            drawableProvider = builder.drawableProvider;
            colorProvider = null;
        } else if (builder.colorProvider != null) {
            colorProvider = builder.colorProvider;
            drawableProvider = null;
        } else {
            // Neither given: the list's default divider drawable.
            TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable divider = attrs.getDrawable(0);
            // Recycled at once, since the drawable has already been read out of it.
            attrs.recycle();
            drawableProvider = (position, parent) -> divider;
            colorProvider = null;
        }
        // The default size comes from sizeOf along the list's axis, so a drawable 1 pixel high in
        // a horizontal divider gives 1. A drawable reporting -1 or 0, or a null drawable, falls
        // back to DEFAULT_SIZE. The lambda reads drawableProvider on each call, and that field is
        // already set above.
        sizeProvider = builder.sizeProvider != null ? builder.sizeProvider : (position, parent) -> {
            if (drawableProvider != null) {
                Drawable drawable = drawableProvider.drawableProvider(position, parent);
                if (drawable != null) {
                    int size = sizeOf(drawable);
                    if (size > 0) {
                        return size;
                    }
                }
            }
            return DEFAULT_SIZE;
        };
        // By default no position is hidden.
        visibilityProvider = builder.visibilityProvider != null ? builder.visibilityProvider : (position, parent) -> false;
        showLastDivider = builder.showLastDivider;
        showFirstDivider = builder.showFirstDivider;
        positionInsideItem = builder.positionInsideItem;
    }

    /** Size of a drawable along the list's direction. */
    protected abstract int sizeOf(Drawable drawable);

    /** Bounds of the divider after child. */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** Bounds of the divider before the first child. */
    protected abstract Rect getFirstDividerBound(int position, RecyclerView parent, View child);

    /** Sets the room for the divider after the item (and before it for the first). */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent, boolean first);

    /**
     * Under GridLayoutManager this is the span group index, i.e. the row, so all cells of a row
     * share one divider. For example, span count 3 with one span per item maps positions 0-2 to 0
     * and 3-5 to 1. Any other layout manager uses the position itself.
     */
    private int groupIndex(int position, RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            return layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, layoutManager.getSpanCount());
        }
        return position;
    }

    /**
     * True when position shares a group with the adapter's last item; with no adapter or zero
     * items it is false. Example: 8 items, span count 3, one span each: index 7 is in group 2, so
     * positions 6 and 7 count as last.
     */
    private boolean isLastGroup(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return count > 0 && groupIndex(position, parent) == groupIndex(count - 1, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A child without an adapter position yields RecyclerView.NO_POSITION and gets no room.
        int position = parent.getChildAdapterPosition(view);
        // Cleared first so every early return leaves the item with no extra room.
        outRect.set(0, 0, 0, 0);
        // With positionInsideItem the divider overlaps the item, so no room is added at all,
        // including for a first divider.
        if (position == RecyclerView.NO_POSITION || positionInsideItem) {
            return;
        }
        // Under a grid, every cell of the first row counts as first and gets room before it.
        boolean first = showFirstDivider && groupIndex(position, parent) == 0;
        // Example with a vertical list, size 4, and the first item hidden: setItemOffsets gives
        // top 4 and bottom 4, then clearAfter zeroes the bottom. That leaves room only for the
        // divider above.
        if ((!showLastDivider && isLastGroup(position, parent)) || visibilityProvider.shouldHideDivider(position, parent)) {
            if (first) {
                setItemOffsets(outRect, position, parent, true);
                clearAfter(outRect);
            }
            return;
        }
        setItemOffsets(outRect, position, parent, first);
    }

    /** Leaves only the room before the item. */
    protected abstract void clearAfter(Rect outRect);

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // -1 matches no group, so the first child with a position is always handled. Later
        // children whose group equals the one just handled are skipped, so a grid row gets one
        // divider placed from the first child met.
        int lastGroup = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int group = groupIndex(position, parent);
            if (group == lastGroup) {
                continue;
            }
            lastGroup = group;
            // The divider before group 0 is drawn whether or not the divider after it is hidden,
            // matching the room kept for it in getItemOffsets.
            if (showFirstDivider && group == 0) {
                draw(c, getFirstDividerBound(position, parent, child), position, parent);
            }
            if ((!showLastDivider && isLastGroup(position, parent)) || visibilityProvider.shouldHideDivider(position, parent)) {
                continue;
            }
            draw(c, getDividerBound(position, parent, child), position, parent);
        }
    }

    /**
     * A null drawable draws nothing, though the room for it is still reserved. In colour mode the
     * bounds are filled with the shared paint.
     */
    private void draw(Canvas c, Rect bounds, int position, RecyclerView parent) {
        if (drawableProvider != null) {
            Drawable drawable = drawableProvider.drawableProvider(position, parent);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            }
        } else {
            paint.setColor(colorProvider.dividerColor(position, parent));
            c.drawRect(bounds, paint);
        }
    }

    /** The settings shared by horizontal and vertical dividers. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        protected final Resources resources;
        private ColorProvider colorProvider;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;
        private VisibilityProvider visibilityProvider;
        private boolean showLastDivider;
        private boolean showFirstDivider;
        private boolean positionInsideItem;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        /**
         * Wraps a fixed colour in a provider. Setting a drawable as well overrides it, since the
         * constructor prefers the drawable.
         */
        public T color(final int color) {
            return colorProvider((position, parent) -> color);
        }

        /**
         * The colour is resolved once, against the builder's context.
         */
        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return (T) this;
        }

        /**
         * The resource is resolved once. That one Drawable instance is shared by all dividers and
         * gets new bounds before each draw.
         */
        public T drawable(int id) {
            return drawable(ContextCompat.getDrawable(context, id));
        }

        public T drawable(final Drawable drawable) {
            return drawableProvider((position, parent) -> drawable);
        }

        public T drawableProvider(DrawableProvider provider) {
            drawableProvider = provider;
            return (T) this;
        }

        /**
         * Sizes are pixels. sizeResId converts a dimension resource with getDimensionPixelSize,
         * which rounds to whole pixels.
         */
        public T size(final int size) {
            return sizeProvider((position, parent) -> size);
        }

        public T sizeResId(int sizeId) {
            return size(resources.getDimensionPixelSize(sizeId));
        }

        public T sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        /**
         * These flags can only be switched on; the builder offers no way back to false.
         */
        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }

        public T positionInsideItem() {
            positionInsideItem = true;
            return (T) this;
        }

        public T showFirstDivider() {
            showFirstDivider = true;
            return (T) this;
        }
    }
}
