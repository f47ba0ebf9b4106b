/*
 * GridLayoutManager that sizes its RecyclerView from item measurements rather than from the space
 * offered. onMeasure calls measureChild once per item. measureChild takes the view for adapter
 * position 0, measures it with UNSPECIFIED specs, and writes its size plus margins into the shared
 * measuredSizes array. Along the orientation one size is added per row or column, and across it
 * the first measurement is used. Only an EXACTLY spec replaces a computed side.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    public final RecyclerView.State emptyState;
    /**
     * Scratch array reused for every measurement, with width at index 0 and height at index 1,
     * margins included. When no view comes back or an exception is caught, it keeps the previous
     * values.
     */
    public int[] measuredSizes;

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        measuredSizes = new int[2];
        emptyState = new RecyclerView.State();
    }


    /**
     * 用来测量得到itemView的宽高
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Runs only for positions below the adapter's item count.
        if (position < getItemCount()) {
            // Exceptions from getting or measuring the view are printed and swallowed.
            try {
                //这个方法会调用onCreateViewHolder，
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Under an UNSPECIFIED parent spec, a fixed layout size gives an EXACTLY spec
                    // of that size, and wrap_content gives UNSPECIFIED, so the child measures to
                    // its content.
                    int childWidthSpec = ViewGroup
                            .getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup
                            .getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    //回收废弃的view
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 该方法是真正测量View大小的地方
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        //AT_MOST 表示只要不超过父容器允许的最大尺寸即可。
        //EXACTLY 表示父容器已经为子容器设置了尺寸，子容器应当服从这些边界，不论子容器想要多大的空间。
        //UNSPECIFIED 表示子容器可以是想要的任何尺寸，通常父容器不会使用这种模式

        //子view的总宽度和总高度
        int width = 0;
        int height = 0;

        //获取mode，size
        int wMode = View.MeasureSpec.getMode(widthSpec);
        int hMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        //所有item的总个数
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        // Vertical example with spanCount 3 and 7 items: rows start at i = 0, 3 and 6, so height
        // is three measured heights and width is the first measured width.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Horizontal layout: a new column starts every spanCount items and adds one width,
                // and height comes from the first measurement only.
                if (i % spanCount == 0) {
                    width += measuredSizes[0];
                }
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += measuredSizes[1];
                }
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        //非EXACTLY的情况下
        //如果是垂直滚动，宽取的是第一个，高度是自己计算的
        //如果是水平滚动，宽是自己计算的，高度是取第一个
        switch (wMode) {
            // EXACTLY sets the side to the given size and falls into the empty cases; under
            // AT_MOST and UNSPECIFIED the computed sum stays, even when it is larger than
            // widthSize.
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (hMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }
}
