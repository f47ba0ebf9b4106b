/*
 * Reserves a strip of height px below each item except the last in getItemOffsets, and onDraw
 * paints that same strip. It is either a plain rectangle or the drawable from the second
 * constructor. Both passes ask isLast, so the space and the drawn line always agree.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line below each item of a vertical list except the last.
 */
public class RecyclerViewItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Used only when no drawable was given, i.e. with the first constructor.
     */
    private final Paint paint = new Paint();
    private final int height;
    private Drawable divider;
    private int inset;

    public RecyclerViewItemDivider(Context context) {
        paint.setColor(Color.parseColor("#EEEEEE"));
        // Half a dp, rounded, at least 1px: density 3 gives round(1.5)=2, density 1 gives
        // round(0.5)=1, density 0.75 gives round(0.375)=0, raised to 1.
        height = Math.max(1, Math.round(0.5f * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The given drawable as the line, inset by insetPx at both ends.
     */
    public RecyclerViewItemDivider(Context context, @DrawableRes int drawableRes, int insetPx) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // A drawable that can't be loaded, or has no positive intrinsic height, gets a 1px strip.
        height = divider == null || divider.getIntrinsicHeight() <= 0 ? 1 : divider.getIntrinsicHeight();
        inset = insetPx;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every item counts as last, so nothing is reserved or drawn; a view being
        // removed reports NO_POSITION (-1), which matches only when the adapter is empty.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The child's bottom is where the reserved offset begins, so the line fills exactly
            // that strip.
            int top = child.getBottom();
            if (divider != null) {
                divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, top + height);
                divider.draw(c);
                continue;
            }
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
