package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * Spacing of a horizontal row of style cards: the first item gets firstLeft before it, the last
 * lastRight after it, the others left and right; every item gets top and bottom.
 */
public class StyleCardDecoration extends RecyclerView.ItemDecoration {
    private final int firstLeft;
    private final int top;
    private final int left;
    private final int bottom;
    private final int right;
    private final int lastRight;

    /** Page edge spacing at both ends and the card gap between items. */
    public StyleCardDecoration(Context context) {
        this(context.getResources().getDimensionPixelSize(R.dimen.dimen16), 0, 0, 0,
                context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider),
                context.getResources().getDimensionPixelSize(R.dimen.dimen16));
    }

    public StyleCardDecoration(int firstLeft, int top, int left, int bottom, int right, int lastRight) {
        this.firstLeft = firstLeft;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.lastRight = lastRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(position == 0 ? firstLeft : left, top, position == count - 1 ? lastRight : right, bottom);
    }
}
