/*
 * Horizontal spacing for a row of cards. The first item gets edgeSpacing on its left, the last
 * gets edgeSpacing on its right, and every other gap is cardSpacing placed on the right of an
 * item. getItemOffsets refreshes itemCount from the adapter before the base call.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

//精品节目推荐
public class FeaturedProgramsDecoration extends UniversalItemDecoration {
    /**
     * 左右间距
     */
    public final int edgeSpacing;
    /**
     * 卡片间距
     */
    public final int cardSpacing;
    /**
     * item总数
     */
    public int itemCount;

    public FeaturedProgramsDecoration(Context context) {
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen16);
        cardSpacing = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    /**
     * For example, with 3 items the left and right offsets are edge and card for position 0, 0 and
     * card for position 1, and 0 and edge for position 2. Top and bottom are not set here.
     */
    @Override
    public ItemOffsets getOffsets(int position, RecyclerView parent) {
        ItemOffsets data = new SpacingOffsets();
        // Position 0 is tested first, so a single item gets the left edge and, being also the
        // last item, the right edge.
        if (position == 0) {
            data.left = edgeSpacing;
            data.right = position == itemCount - 1 ? edgeSpacing : cardSpacing;
        } else if (position == itemCount - 1) {
            data.left = 0;
            data.right = edgeSpacing;
        } else {
            data.left = 0;
            data.right = cardSpacing;
        }
        return data;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, itemCount keeps its previous value, which starts at 0.
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
