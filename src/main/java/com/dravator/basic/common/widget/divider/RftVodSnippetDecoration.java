/*
 * Gives horizontal spacing only, from two dimension resources read once at construction; no top or
 * bottom space is set.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 横向节目列表：首项左侧留边距，其余项之间留卡片间距，末项右侧留边距
 */
public class RftVodSnippetDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;
    private final int cardSpacing;

    public RftVodSnippetDecoration(Context context) {
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen12);
        cardSpacing = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Counts with the state's item count. With 3 items: position 0 gets edge left and card gap
        // right, 1 gets card gap right only, 2 gets edge right. One item gets edge on both sides,
        // and a view with NO_POSITION (-1) gets only the card gap on the right.
        int count = state.getItemCount();
        outRect.left = position == 0 ? edgeSpacing : 0;
        outRect.right = position == count - 1 ? edgeSpacing : cardSpacing;
    }
}
