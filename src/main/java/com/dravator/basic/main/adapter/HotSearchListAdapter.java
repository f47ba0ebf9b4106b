/*
 * Lists hot-search news titles and marks each with a heat icon chosen by its rank in the list.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HotSearchListAdapter() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView ivHeat = helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title, item.getTitle());

        // The rank is the item's position in the adapter data. The first three rows get the three
        // distinct heat icons. Any later row, for example index 4, falls to the default branch and
        // gets a plain dot.
        int rank = getItemPosition(item);
        switch (rank) {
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
