package com.dravator.basic.common.widget.divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The first item gets no spacing; the others are laid out as a grid starting after it.
 */
public class LeaderListDecoration extends GridItemDecoration {

    public LeaderListDecoration(int spacing, int edgeSpacing) {
        super(spacing, edgeSpacing);
    }

    /**
     * Item 0 gets no spacing. Every later item is passed to the grid math one position earlier, so
     * item 1 is placed as grid column 0.
     */
    @Override
    public ItemOffsets getOffsets(int position, RecyclerView parent) {
        if (position == 0) {
            return new SpacingOffsets();
        } else {
            return super.getOffsets(position - 1, parent);
        }
    }

}
