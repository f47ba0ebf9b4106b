/*
 * Computes RecyclerView item offsets so grid and staggered-grid items are separated by spacing
 * pixels, with the same gap on the outer edges when includeEdge is set. Items among the first
 * headerCount or last footerCount positions get no offset. On each call getItemOffsets refreshes
 * orientation and spanCount from the layout manager and splits spacing across the item's two
 * cross-axis sides according to its slot. It then adds gaps along the scroll axis according to the
 * item's line, and the setters return the decoration for chaining.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public boolean includeEdge;
    public int headerCount;
    /**
     * Defaults to 1, so the last adapter item gets no offset unless setFooterCount(0) is called.
     */
    public int footerCount = 1;
    public int spanCount;
    /**
     * Index after the headers of the first full-span item found within the first spanCount
     * staggered items; -1 until found, and never reset here.
     */
    public int firstFullSpanPosition = -1;
    public int lastSpanGroup = -1;
    public int orientation = RecyclerView.VERTICAL;

    public GridSpaceItemDecoration(int space, boolean includeEdge) {
        this.spacing = space;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        return this;
    }

    public GridSpaceItemDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is the last adapter position. With 10 items and footerCount 1, positions above 8
        // are skipped; a view with no adapter position (-1) also returns early when headerCount is
        // not negative.
        int itemCount = state.getItemCount() - 1;
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition < headerCount || itemPosition > itemCount - footerCount) {
            return;
        }
        // Stays -1 except under GridLayoutManager, and that sign picks the grid or the staggered
        // branch below.
        int column = -1;
        int indexInSpan = 0;
        boolean isFullSpan = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanLookup = gridLayoutManager.getSpanSizeLookup();
            int totalSpanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanLookup.getSpanSize(itemPosition);
            orientation = gridLayoutManager.getOrientation();
            // Items per row at this span size: 4 spans with size 2 gives spanCount 2, and span
            // index 2 becomes indexInSpan 1.
            spanCount = totalSpanCount / spanSize;
            indexInSpan = spanLookup.getSpanIndex(itemPosition, totalSpanCount) / spanSize;
            column = spanLookup.getSpanGroupIndex(itemPosition, totalSpanCount) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = staggeredGridLayoutManager.getOrientation();
            indexInSpan = layoutParams.getSpanIndex();
            isFullSpan = layoutParams.isFullSpan();
            spanCount = staggeredGridLayoutManager.getSpanCount();
        }
        int index = itemPosition - headerCount;
        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == RecyclerView.VERTICAL) {
                // With spacing 30 and 3 columns, columns 0, 1 and 2 get 30/10, 20/20 and 10/30, so
                // every inner gap and both outer edges are 30.
                outRect.left = spacing - indexInSpan * spacing / spanCount;
                outRect.right = (indexInSpan + 1) * spacing / spanCount;
            } else {
                outRect.top = spacing - indexInSpan * spacing / spanCount;
                outRect.bottom = (indexInSpan + 1) * spacing / spanCount;
            }
            if (column > -1) {
                //GridLayoutManager placement calc
                if (column < 1) {
                    //first group
                    if (index < spanCount) {
                        //items in the first line
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                }
            } else {
                //StaggeredGridLayoutManager placement calc
                if (firstFullSpanPosition == -1) {
                    if (index < spanCount && isFullSpan) {
                        //record the first full Span position(header)
                        firstFullSpanPosition = index;
                    }
                }
                // If the recorded full-span item is index 0, no item gets a leading gap from here.
                if (firstFullSpanPosition == -1 || index < firstFullSpanPosition) {
                    if (index < spanCount) {
                        //items in the first line
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                }
            }
            //trailing spacing
            if (orientation == RecyclerView.VERTICAL) {
                // Every item trails a full gap while only first-line items lead with one, so lines
                // are one spacing apart.
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == RecyclerView.VERTICAL) {
                // With spacing 30 and 3 columns the pairs are 0/20, 10/10 and 20/0: inner gaps
                // stay 30 and outer edges get none.
                outRect.left = indexInSpan * spacing / spanCount;
                outRect.right = spacing - (indexInSpan + 1) * spacing / spanCount;
            } else {
                outRect.top = indexInSpan * spacing / spanCount;
                outRect.bottom = spacing - (indexInSpan + 1) * spacing / spanCount;
            }
            // Without edges, grid items from the second span group on lead with a gap, and nothing
            // trails along the scroll axis.
            if (column > -1) {
                //GridLayoutManager placement calculate
                if (column >= 1) {
                    //not first group
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                //StaggeredGridLayoutManager placement calculate
                if (firstFullSpanPosition == -1) {
                    if (index < spanCount && isFullSpan) {
                        //record the first full Span position(header)
                        firstFullSpanPosition = index;
                    }
                }
                //beyond the first line, or a non-first item once a full-span item exists
                if (index >= spanCount || isFullSpan && index != 0 || firstFullSpanPosition != -1 && index != 0) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }
}
