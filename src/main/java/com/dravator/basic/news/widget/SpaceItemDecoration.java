package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults to 0 and has no setter, so it must be assigned directly.
     */
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        outRect.left = spacing;
        // Assumes three items per row. Positions 0, 3 and 6 get no left space, while position 4
        // (mod 1) does.
        int mod = parent.getChildLayoutPosition(view) % 3;
        if (mod == 0) {// no left spacing for the first item of each group of three
            outRect.left = 0;
        }
    }
}
