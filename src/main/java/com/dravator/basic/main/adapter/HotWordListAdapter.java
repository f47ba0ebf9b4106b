/*
 * Lists hot words, each with a heat icon chosen by its row position.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

public class HotWordListAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public HotWordListAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String item) {
        ImageView ivHeat = helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title, item);

        // The position comes from the holder rather than a data lookup. Rows 0, 1 and 2 get ranked
        // heat icons, and every later row gets the dot.
        switch (helper.getItemPosition()) {
            case 0:
                ivHeat.setImageResource(R.drawable.ic_heat_1);
                break;
            case 1:
                ivHeat.setImageResource(R.drawable.ic_heat_2);
                break;
            case 2:
                ivHeat.setImageResource(R.drawable.ic_heat_3);
                break;
            default:
                ivHeat.setImageResource(R.drawable.dot_4_d8);
                break;
        }
    }
}
