/*
 * Lets a RecyclerView reorder items by dragging and reports each step to an ItemMoveListener.
 * Swipe and long-press drag are both turned off, so a drag starts only when the owning
 * ItemTouchHelper is told to start one.
 */
package com.dravator.basic.news.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import drag.ItemMoveListener;

/**
 * RecyclerView拖拽功能实现辅助类
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    public ItemMoveListener moveListener;

    public ItemDragHelperCallBack(ItemMoveListener itemTouchAdapter) {
        moveListener = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Flexbox, grid and staggered-grid layouts can drag in four directions; any other layout
        // manager gets up and down only.
        if (layoutManager instanceof FlexboxLayoutManager
                || layoutManager instanceof GridLayoutManager
                || layoutManager instanceof StaggeredGridLayoutManager) {//网格布局上下左右拖拽
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {//列表上下拖拽
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing moves between different view types keeps an item from swapping places with one
        // of another type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Returns true even without a listener, so ItemTouchHelper treats the move as done; the
        // listener receives the two adapter positions.
        if (moveListener != null) {
            moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


}
