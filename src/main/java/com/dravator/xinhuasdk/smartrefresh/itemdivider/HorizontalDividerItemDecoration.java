/*
 * Supplies the vertical-list geometry for FlexibleDividerDecoration. Each divider is a horizontal
 * band as thick as the size provider says, placed under its item or above the first. It spans the
 * list's padded width minus per-position left and right margins. Offsets go to the item's bottom,
 * plus its top when it gets a first divider.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers below the items of a vertical list, inset by left and right margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    /**
     * Margins are pixels measured inward from the list's left and right padding.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider marginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    @Override
    protected int sizeOf(Drawable drawable) {
        // Thickness is the drawable's height. A drawable with no intrinsic height reports -1, so
        // the base class falls back to its default size.
        return drawable.getIntrinsicHeight();
    }

    /**
     * Example: width 1080, padding 16 on each side, margins 10 and 20 give left 26 and right 1044.
     * The band runs from top to top plus size.
     */
    private Rect horizontal(int position, RecyclerView parent, View child, int top) {
        int size = sizeProvider.dividerSize(position, parent);
        Rect bounds = new Rect();
        bounds.left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent);
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent);
        bounds.top = top;
        bounds.bottom = top + size;
        return bounds;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Starts below the child's bottom margin and follows translationY, so the divider moves
        // with an animating item. Example: bottom 200, bottomMargin 8, no translation gives top
        // 208.
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        // Inside the item the band moves up by its size, so with size 2 the example becomes 206 to
        // 208, ending where the bottom margin ends.
        if (positionInsideItem) {
            top -= sizeProvider.dividerSize(position, parent);
        }
        return horizontal(position, parent, child, top);
    }

    @Override
    protected Rect getFirstDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int size = sizeProvider.dividerSize(position, parent);
        // The band ends at the child's top margin: top 50, topMargin 0, size 4 gives a band from
        // 46 to 50.
        int top = child.getTop() - params.topMargin - size + Math.round(child.getTranslationY());
        return horizontal(position, parent, child, top);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, boolean first) {
        int size = sizeProvider.dividerSize(position, parent);
        // Room after the item goes to the bottom. The top gets the same size only for a
        // first-group item.
        outRect.set(0, first ? size : 0, 0, size);
    }

    @Override
    protected void clearAfter(Rect outRect) {
        // Used when the divider after the item is hidden but the first divider above it is kept.
        outRect.bottom = 0;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * Default margins are zero, so dividers span the full padded width.
         */
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(final int leftMargin, final int rightMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        /**
         * Dimensions are converted to pixels at call time, using the builder's resources.
         */
        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(resources.getDimensionPixelSize(leftMarginId), resources.getDimensionPixelSize(rightMarginId));
        }

        public Builder marginResId(int horizontalMarginId) {
            return marginResId(horizontalMarginId, horizontalMarginId);
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
