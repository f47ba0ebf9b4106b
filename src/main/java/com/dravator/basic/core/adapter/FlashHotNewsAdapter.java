/*
 * Binds hot-news titles into item_news_flash_hot and gives the first five entries of the data list
 * rank badge icons 1 to 5; later entries hide the badge but keep its space.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class FlashHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public FlashHotNewsAdapter() {
        super(R.layout.item_news_flash_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The badge is reset to visible on every bind, because a recycled holder may come from a
        // row past the fifth that was hidden.
        ivImg.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.getTitle());
        // The rank is found by indexOf, which scans the list on each bind; items that are equal
        // under equals all get the rank of the first match.
        int position = getData().indexOf(item);
        int resId = 0;
        switch (position) {
            case 0:
                resId = R.drawable.icon_flash_hot_1;
                break;
            case 1:
                resId = R.drawable.icon_flash_hot_2;
                break;
            case 2:
                resId = R.drawable.icon_flash_hot_3;
                break;
            case 3:
                resId = R.drawable.icon_flash_hot_4;
                break;
            case 4:
                resId = R.drawable.icon_flash_hot_5;
                break;
            default:
                // INVISIBLE keeps the badge's space so titles line up; resId stays 0, so no image
                // is set.
                ivImg.setVisibility(View.INVISIBLE);
                break;
        }
        if (resId != 0) {
            ivImg.setImageResource(resId);
        }
    }
}
