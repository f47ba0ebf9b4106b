/*
 * Item decoration that reserves gaps between RecyclerView items and paints them with a drawable,
 * grey by default. getItemOffsets puts dividerWidth to the right of each item and dividerHeight
 * below it, unless the item is in the last column or last row. onDraw fills those same gaps:
 * drawVertical paints the strips below items and drawHorizontal the strips to their right.
 * isLastRow and isLastColumn decide the edges for grid, linear and staggered layout managers.
 * headerCount and footerCount exclude that many items at each end of the adapter from both spacing
 * and drawing.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class Divider extends RecyclerView.ItemDecoration {
    /**
     * Defaults in pixels: 10 for the gap to the right of an item, 20 for the gap below it.
     */
    public final int defaultWidth = 10;
    public final int defaultHeight = 20;
    public int dividerWidth = defaultWidth;
    public int dividerHeight = defaultHeight;
    /**
     * Number of adapter items at the start and at the end that get no offset and no divider. They
     * also shift the index math in the grid branches of isLastRow and isLastColumn.
     */
    public int headerCount = 0;
    public int footerCount = 0;
    public Drawable divider;

    public Divider() {
        divider = new ColorDrawable(Color.GRAY);
    }

    /**
     * Returns the grid's span count, 1 for a LinearLayoutManager, the staggered grid's span count,
     * or -1 for any other manager. GridLayoutManager is tested first because it extends
     * LinearLayoutManager.
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent, dividerWidth, dividerHeight);
        drawHorizontal(c, parent, dividerWidth, dividerHeight);
    }

    /**
     * Paints the strip under each item that is not in the last row. For a horizontal staggered
     * grid it also paints a strip above each item whose span index is not 0.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent, int dividerWidth, int dividerHeight) {
        boolean isStaggered = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            isStaggered = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL;
        }
        // save and restore keep the padding clip from affecting later drawing on the same canvas.
        canvas.save();
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getChildCount();
        // An adapter must be attached; getAdapter() is used without a null check.
        int itemCount = parent.getAdapter().getItemCount();
        // When the list clips to its padding, the dividers are clipped the same way, so they do
        // not paint over the padding.
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        int left;
        int right;
        int top;
        int bottom;
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (isHeaderOrFooter(parent, child)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(child, parent, position, spanCount, itemCount)) {
                // bottom
                left = child.getLeft() - params.leftMargin;
                top = child.getBottom() + params.bottomMargin;
                boolean lastColumn = isLastColumn(child, parent, position, spanCount, itemCount);
                // Extending right by dividerWidth fills the corner square shared with the gap to
                // the right; the last column has no such gap, so nothing is added.
                right = child.getRight() + params.rightMargin + (lastColumn ? 0 : dividerWidth);
                bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (isStaggered && isNotFirstSpan(child, spanCount)) {
                left = child.getLeft() - params.leftMargin;
                top = child.getTop() + params.topMargin - dividerHeight;
                right = child.getRight() + params.rightMargin + dividerWidth;
                bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }


    /**
     * Paints the strip to the right of each item that is not in the last column, reaching down by
     * dividerHeight into the corner unless the item is in the last row. For a vertical staggered
     * grid it also paints a strip to the left of each item whose span index is not 0.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent, int dividerWidth, int dividerHeight) {
        boolean isStaggered = false;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            isStaggered = ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }
        canvas.save();
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        }
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        int left;
        int top;
        int right;
        int bottom;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (isHeaderOrFooter(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastColumn(child, parent, position, spanCount, itemCount)) {
                // right
                int extraHeight = dividerHeight;
                if (isLastRow(child, parent, position, spanCount, itemCount)) {
                    extraHeight = 0;
                }
                left = child.getRight() + params.rightMargin;
                top = child.getTop() - params.topMargin;
                right = left + dividerWidth;
                bottom = child.getBottom() + params.bottomMargin + extraHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (isStaggered && isNotFirstSpan(child, spanCount)) {
                left = child.getLeft() + params.leftMargin - dividerWidth;
                top = child.getTop() - params.topMargin;
                right = left + dividerWidth;
                bottom = child.getBottom() + params.bottomMargin + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    public final int getFooterCount() {
        return footerCount;
    }

    public final int getHeaderCount() {
        return headerCount;
    }

    /**
     * Decides whether an item gets no bottom gap. In a vertical grid, using positions and a count
     * with headers and footers removed, the last row starts at itemCount - remain, or at itemCount
     * - spanCount when the count divides evenly. For example, 7 items in 3 columns give remain 1,
     * so only position 6 is last; with 6 items, positions 3 to 5 are. In a horizontal grid the
     * spans are rows, so every spanCount-th position is last.
     */
    public final boolean isLastRow(View child, RecyclerView parent, int position, int spanCount, int itemCount) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            position -= getHeaderCount();
            itemCount -= getHeaderCount() + getFooterCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                int remain = itemCount % spanCount;
                if (remain == 0) {
                    return position >= itemCount - spanCount;
                } else {
                    return position >= itemCount - remain;
                }
            } else {
                return (position + 1) % spanCount == 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // A horizontal linear list is a single row, so every item counts as last; in a
            // vertical one only the item just before the footers does. This branch uses raw
            // positions, unlike the grid branch.
            if (orientation == LinearLayoutManager.HORIZONTAL) return true;
            return position == itemCount - getFooterCount() - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams checkedLp = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // A vertical staggered grid never reports a last row, so every item keeps its
                // bottom gap.
                return false;
            } else {
                // In a horizontal staggered grid the spans are rows, so an item in the highest
                // span index counts as the last row.
                return (checkedLp.getSpanIndex() + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * Mirror of isLastRow with the axes swapped. In a vertical grid the last column is each
     * position where position + 1 is a multiple of spanCount, for example positions 2 and 5 with 3
     * columns. In a horizontal grid it is found from the remainder, the same way as the vertical
     * grid's last row. A vertical linear list is a single column, so every item is last.
     */
    public final boolean isLastColumn(View child, RecyclerView parent, int position, int spanCount, int itemCount) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            position -= getHeaderCount();
            itemCount -= getHeaderCount() + getFooterCount();
            int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                // Each item is taken to fill exactly one span; span sizes from the grid's lookup
                // are not consulted.
                return (position + 1) % spanCount == 0;
            } else {
                int remain = itemCount % spanCount;
                if (remain == 0) {
                    return position >= itemCount - spanCount;
                } else {
                    return position >= itemCount - remain;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) return true;
            return position == itemCount - getFooterCount() - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams checkedLp = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (checkedLp.getSpanIndex() + 1) % spanCount == 0;
            } else {
                // A horizontal staggered grid never reports a last column, so every item keeps its
                // right gap.
                return false;
            }
        }
        return false;
    }

    /**
     * For example, with the default sizes in a 3-column vertical grid of 7 items, position 4 gets
     * (0,0,10,20), position 5 gets (0,0,0,20) as the last column, and position 6 gets (0,0,10,0)
     * as the last row.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Headers and footers return here and keep the zero offsets set by the base call.
        if (isHeaderOrFooter(parent, view)) return;
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount2(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int w = dividerWidth;
        int h = dividerHeight;
        boolean lastRow = isLastRow(view, parent, position, spanCount, itemCount);
        boolean lastColumn = isLastColumn(view, parent, position, spanCount, itemCount);
        outRect.set(0, 0, lastColumn ? 0 : w, lastRow ? 0 : h);
    }

    /**
     * getChildAdapterPosition returns -1 for a view with no valid adapter position. That value is
     * below any headerCount of zero or more, so such views are treated as headers and skipped.
     */
    public final boolean isHeaderOrFooter(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        return position < getHeaderCount() || position >= itemCount - getFooterCount();
    }

    /**
     * Casts to the staggered layout params, so this is valid only for children of a
     * StaggeredGridLayoutManager; both callers test isStaggered first and rely on the
     * short-circuit.
     */
    public final boolean isNotFirstSpan(View child, int spanCount) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        return (((StaggeredGridLayoutManager.LayoutParams) p).getSpanIndex()) != 0;
    }
}
