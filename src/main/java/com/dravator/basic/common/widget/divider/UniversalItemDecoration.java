/*
 * Subclasses answer getOffsets per adapter position. getItemOffsets turns the answer into the
 * item's reserved space. onDraw asks again for each visible child and fills that space when the
 * answer is a SpacingOffsets with non-zero alpha. Both passes call getOffsets, so it must give the
 * same answer for a position each time, or the painted area won't match the space.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration whose subclasses give each position its offsets; offsets with a colour are
 * painted in that colour.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One paint is reused for every child; its colour is set again before each child is drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The offsets of the item at the adapter position, or null for none. */
    public abstract ItemOffsets getOffsets(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed report NO_POSITION; they get no space and getOffsets is not asked.
        ItemOffsets offsets = position == RecyclerView.NO_POSITION ? null : getOffsets(position, parent);
        if (offsets == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            ItemOffsets offsets = getOffsets(position, parent);
            // Plain ItemOffsets and colours with zero alpha are skipped, e.g. 0x00FF0000 is not
            // painted even though its RGB part is red.
            if (!(offsets instanceof SpacingOffsets) || Color.alpha(((SpacingOffsets) offsets).color) == 0) {
                continue;
            }
            paint.setColor(((SpacingOffsets) offsets).color);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // The left and right strips span the item's full height plus the top and bottom
            // offsets, so they cover the corners. The top and bottom strips span only the item's
            // width, so no area is painted twice.
            c.drawRect(l - offsets.left, t - offsets.top, l, b + offsets.bottom, paint);
            c.drawRect(r, t - offsets.top, r + offsets.right, b + offsets.bottom, paint);
            c.drawRect(l, t - offsets.top, r, t, paint);
            c.drawRect(l, b, r, b + offsets.bottom, paint);
        }
    }

    /** Space around one item, in px. */
    public static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** Space painted in a colour (transparent: not painted). */
    public static class SpacingOffsets extends ItemOffsets {
        /**
         * Transparent by default, so a SpacingOffsets without a colour reserves space but paints
         * nothing.
         */
        public int color = Color.TRANSPARENT;
    }
}
