// Stands in for LRecyclerView's DividerDecoration: a line below each item of the wrapped adapter (none for the refresh header, header views and footer).
// Builder renamed b_2; its renamed members: a = build, b = setColor, c = setColorResource, d/e = setHeight (px/dimen), h/i = setPadding (px/dimen), l = divider after the last item.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int padding;
    private final boolean dividerAfterLast;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color, boolean dividerAfterLast) {
        this.height = height;
        this.padding = padding;
        this.dividerAfterLast = dividerAfterLast;
        paint.setColor(color);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (wrapper.isWrapperItem(position)) return false;
            int inner = wrapper.getAdapterPosition(true, position);
            return dividerAfterLast || inner < wrapper.getInnerAdapter().getItemCount() - 1;
        }
        return adapter != null && (dividerAfterLast || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class b_2 {
        private final Context context;
        private int height;
        private int padding;
        private int color;
        private boolean dividerAfterLast;

        public b_2(Context context) {
            this.context = context;
        }

        public DividerDecoration a() {
            return new DividerDecoration(height, padding, color, dividerAfterLast);
        }

        public b_2 b(int color) {
            this.color = color;
            return this;
        }

        public b_2 c(int colorRes) {
            return b(ContextCompat.getColor(context, colorRes));
        }

        public b_2 d(int heightPx) {
            height = heightPx;
            return this;
        }

        public b_2 e(int heightDimen) {
            return d(context.getResources().getDimensionPixelSize(heightDimen));
        }

        public b_2 h(int paddingPx) {
            padding = paddingPx;
            return this;
        }

        public b_2 i(int paddingDimen) {
            return h(context.getResources().getDimensionPixelSize(paddingDimen));
        }

        /** Whether a divider also follows the last item. */
        public b_2 l(boolean afterLast) {
            dividerAfterLast = afterLast;
            return this;
        }
    }

    public static class Builder extends b_2 {
        public Builder(Context context) {
            super(context);
        }
    }
}
