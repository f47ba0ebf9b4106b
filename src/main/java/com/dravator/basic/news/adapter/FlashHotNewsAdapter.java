/*
 * Shows hot news titles with a rank number. The first three ranks get one highlight color and the
 * rest another.
 */
package com.dravator.basic.news.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

public class FlashHotNewsAdapter  extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public FlashHotNewsAdapter() {
        super(R.layout.item_flash_hot_news);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        helper.setText(R.id.tv_title,item.getTitle());

        TextView tvRank = helper.getView(R.id.tv_rank);
        // Rank is the position plus one minus getHeaderLayoutCount(). With getHeaderLayoutCount()
        // at 0, position 0 shows rank 1.
        int currIndex =  helper.getItemPosition() + 1 - getHeaderLayoutCount();
        tvRank.setText(String.valueOf(currIndex));
        // Example: with no header, position 2 gives rank 3 and uses color_yellow_ff5d00, while
        // position 3 gives rank 4 and uses color_yellow_ffa828.
        if( currIndex == 1 || currIndex == 2 || currIndex == 3){
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ff5d00));
        } else {
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ffa828));
        }

    }
}
