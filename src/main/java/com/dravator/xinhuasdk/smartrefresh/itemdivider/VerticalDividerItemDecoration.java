/*
 * Supplies the horizontal-list geometry for FlexibleDividerDecoration. Each divider is a vertical
 * band as wide as the size provider says, placed right of its item or left of the first. It runs
 * the list's full height inside its top and bottom padding, with no margins.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers to the right of the items of a horizontal list, as high as the list's inner height.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int sizeOf(Drawable drawable) {
        // Thickness is the drawable's width; a value of 0 or less falls back to the base default
        // size.
        return drawable.getIntrinsicWidth();
    }

    private Rect vertical(int position, RecyclerView parent, View child, int left) {
        int size = sizeProvider.dividerSize(position, parent);
        Rect bounds = new Rect();
        bounds.top = parent.getPaddingTop();
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom();
        bounds.left = left;
        bounds.right = left + size;
        return bounds;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Starts right of the child's right margin and follows translationX. positionInsideItem
        // moves it left by its size, so it ends where the margin ends. Example: right 300, margin
        // 0, size 2 gives 300 to 302, or 298 to 300 inside the item.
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
        // The band ends at the child's left margin: left 40, margin 0, size 4 gives 36 to 40.
        int left = child.getLeft() - params.leftMargin - size + Math.round(child.getTranslationX());
        return vertical(position, parent, child, left);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, boolean first) {
        int size = sizeProvider.dividerSize(position, parent);
        // Room goes to the right, and to the left as well only for first-group items.
        outRect.set(first ? size : 0, 0, size, 0);
    }

    @Override
    protected void clearAfter(Rect outRect) {
        outRect.right = 0;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
