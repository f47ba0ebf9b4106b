// Stands in for LRecyclerView's DividerDecoration: a line below each item of the wrapped adapter (none for the refresh header, header views and footer).
// Builder: setHeight and setPadding take pixels as a float or a dimension resource as an int, as the library's do; l = divider after the last item (renamed, real name not known).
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

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        private int color;
        private boolean dividerAfterLast;

        public Builder(Context context) {
            this.context = context;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color, dividerAfterLast);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            return setColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder setHeight(float pixels) {
            height = (int) pixels;
            return this;
        }

        public Builder setHeight(int resource) {
            height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(float pixels) {
            padding = (int) pixels;
            return this;
        }

        public Builder setPadding(int resource) {
            padding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /** Whether a divider also follows the last item. The library's name for this is not known; it keeps its renamed name. */
        public Builder l(boolean afterLast) {
            dividerAfterLast = afterLast;
            return this;
        }
    }
}
