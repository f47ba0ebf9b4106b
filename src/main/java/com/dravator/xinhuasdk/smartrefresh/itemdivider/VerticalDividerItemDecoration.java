package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers to the right of the items of a horizontal list, inset by top and bottom margins.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    public interface MarginProvider {
        int dividerTopMargin(int position, RecyclerView parent);

        int dividerBottomMargin(int position, RecyclerView parent);
    }

    private final MarginProvider marginProvider;

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    @Override
    protected int sizeOf(Drawable drawable) {
        return drawable.getIntrinsicWidth();
    }

    private Rect vertical(int position, RecyclerView parent, View child, int left) {
        int size = sizeProvider.dividerSize(position, parent);
        Rect bounds = new Rect();
        bounds.top = parent.getPaddingTop() + marginProvider.dividerTopMargin(position, parent);
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - marginProvider.dividerBottomMargin(position, parent);
        bounds.left = left;
        bounds.right = left + size;
        return bounds;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        if (positionInsideItem) {
            left -= sizeProvider.dividerSize(position, parent);
        }
        return vertical(position, parent, child, left);
    }

    @Override
    protected Rect getFirstDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int size = sizeProvider.dividerSize(position, parent);
        int left = child.getLeft() - params.leftMargin - size + Math.round(child.getTranslationX());
        return vertical(position, parent, child, left);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, boolean first) {
        int size = sizeProvider.dividerSize(position, parent);
        outRect.set(first ? size : 0, 0, size, 0);
    }

    @Override
    protected void clearAfter(Rect outRect) {
        outRect.right = 0;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerTopMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerBottomMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(final int topMargin, final int bottomMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerTopMargin(int position, RecyclerView parent) {
                    return topMargin;
                }

                @Override
                public int dividerBottomMargin(int position, RecyclerView parent) {
                    return bottomMargin;
                }
            });
        }

        public Builder margin(int verticalMargin) {
            return margin(verticalMargin, verticalMargin);
        }

        public Builder marginResId(int topMarginId, int bottomMarginId) {
            return margin(resources.getDimensionPixelSize(topMarginId), resources.getDimensionPixelSize(bottomMarginId));
        }

        public Builder marginResId(int verticalMarginId) {
            return marginResId(verticalMarginId, verticalMarginId);
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
