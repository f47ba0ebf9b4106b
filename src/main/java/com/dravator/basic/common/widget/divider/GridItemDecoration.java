/*
 * Grid spacing in which spacing goes between cells and edgeSpacing around the outside. Each cell's
 * cross-axis share is split so that every column (or every row, in a horizontal grid) gets the
 * same total offset. getItemOffsets copies the orientation and span count from a
 * GridLayoutManager, and the item count from the adapter, into fields before the base call, and
 * getOffsets reads those fields. A color, transparent by default, is attached to each offsets
 * object.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends UniversalItemDecoration {

    /**
     * 分割线的间距
     */
    public final int spacing;
    /**
     * 边界的间距
     */
    public final int edgeSpacing;

    /**
     * 横向还是纵向
     */
    public int orientation;
    /**
     * 行数或者是列数，根据orientation确定
     */
    public int spanCount;

    /**
     * 布局item总数
     */
    public int itemCount;

    /**
     * 间距的颜色，默认透明
     */
    @ColorInt
    public int color;

    public GridItemDecoration(int spacing) {
        this(spacing, 0);
    }

    public GridItemDecoration(int spacing, int edgeSpacing) {
        this(spacing, edgeSpacing, Color.TRANSPARENT);
    }

    /**
     * @param color       间距的颜色
     */
    public GridItemDecoration(int spacing, int edgeSpacing, @ColorInt int color) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.color = color;
    }

    @Override
    public ItemOffsets getOffsets(int position, RecyclerView parent) {
        // Returns null while no GridLayoutManager has supplied a span count.
        if (spanCount == 0) return null;
        // The total cross-axis gap is divided evenly among the cells. For example, spacing 10,
        // edgeSpacing 16 and 3 spans give 20 + 32 = 52, or about 17.33 per cell.
        float spacingTotal = spacing * (spanCount - 1) + edgeSpacing * 2;
        float spacingEach = spacingTotal / spanCount;
        int column = position % spanCount; // item column
        int row = position / spanCount;// item row
        float spacingLeft = 0;
        float spacingRight;
        float spacingTop = 0;
        float spacingBottom;
        if (orientation == RecyclerView.VERTICAL) {
            // vertical
            spacingBottom = spacing;
            if (edgeSpacing == 0) {
                // Column c gets a left offset of spacingEach * c / (spanCount - 1), so both outer
                // edges get 0. For example, spacing 12 in 3 columns gives spacingEach 8, lefts 0,
                // 4, 8 and rights 8, 4, 0, so each inner gap is 12. With one span this is a float
                // 0/0, and the resulting NaN becomes 0 in the int casts below.
                spacingLeft = spacingEach * column / (spanCount - 1);
                spacingRight = spacingEach - spacingLeft;
                // (itemCount - 1) / spanCount is the index of the last row; for example, 7 items
                // in 3 columns give row 2.
                if ((itemCount - 1) / spanCount == row) { // 最后一行
                    spacingBottom = 0;
                }
            } else {
                // The first row gets edgeSpacing on top and the last row gets it on the bottom.
                // When there is only one row the first branch wins, so the bottom keeps spacing.
                if (position < spanCount) { // top edge
                    spacingTop = edgeSpacing;
                } else if ((itemCount - 1) / spanCount == row) { // 最后一行
                    spacingBottom = edgeSpacing;
                }
                // With spacing 10, edgeSpacing 16 and 3 columns: spacingEach is 17.33 and the step
                // is (17.33 - 32) / 2 = -7.33. The lefts are 16, 8.67 and 1.33 and the rights are
                // 1.33, 8.67 and 16, giving inner gaps of 10. The int casts truncate these to 16,
                // 8, 1 and 1, 8, 16.
                spacingLeft = edgeSpacing + (spanCount > 1 ? (spacingEach - edgeSpacing - edgeSpacing) * column / (spanCount - 1) : 0);
                spacingRight = spacingEach - spacingLeft;
            }
        } else {
            // horizontal
            spacingRight = spacing;
            if (edgeSpacing == 0) {
                spacingTop = spacingEach * column / (spanCount - 1);
                spacingBottom = spacingEach - spacingTop;
                if (row == (itemCount - 1) / spanCount) {
                    spacingRight = 0;
                }
            } else {
                if (position < spanCount) { //left edge
                    spacingLeft = edgeSpacing;
                } else if (row == (itemCount - 1) / spanCount) { // right edge
                    spacingRight = edgeSpacing;
                }
                spacingTop = edgeSpacing + (spanCount > 1 ? (spacingEach - edgeSpacing - edgeSpacing) * column / (spanCount - 1) : 0);
                spacingBottom = spacingEach - spacingTop;
            }
        }
        SpacingOffsets offsets = new SpacingOffsets();
        offsets.color = color;
        offsets.left = (int) spacingLeft;
        offsets.top = (int) spacingTop;
        offsets.right = (int) spacingRight;
        offsets.bottom = (int) spacingBottom;
        return offsets;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only a GridLayoutManager updates orientation and spanCount; under any other manager the
        // previous values, initially 0, remain.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            orientation = gridLayoutManager.getOrientation();
            spanCount = gridLayoutManager.getSpanCount();
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
