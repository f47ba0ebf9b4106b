/*
 * Shows a ranked hot-news list: each row gets its title, the first five entries get rank badges 1
 * to 5, and later entries hide the badge.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ThemeIconUtils;

public class DGHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public DGHotNewsAdapter() {
        super(R.layout.item_dong_guan_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // Reset to visible because a recycled row may have been made invisible by a lower-ranked
        // item.
        imageView.setVisibility(View.VISIBLE);

        holder.setText(R.id.tv_title, item.getTitle());

        // Rank is the item's index in the data. An item not found gives -1 and falls to default,
        // and equal items all take the first matching index.
        int position = getData().indexOf(item);
        switch (position) {
            case 0 ://第一
                ThemeIconUtils.setImageResourceByName(imageView, "icon_dg_hot_1.png");
                break;
            case 1 ://第二
                ThemeIconUtils.setImageResourceByName(imageView, "icon_dg_hot_2.png");
                break;
            case 2 ://第三
                ThemeIconUtils.setImageResourceByName(imageView, "icon_dg_hot_3.png");
                break;
            case 3 ://第四
                ThemeIconUtils.setImageResourceByName(imageView, "icon_dg_hot_4.png");
                break;
            case 4 ://第五
                ThemeIconUtils.setImageResourceByName(imageView, "icon_dg_hot_5.png");
                break;
            default:
                // INVISIBLE rather than GONE keeps the badge's space in the row.
                imageView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
