/*
 * Lists news titles, each with the same themed icon, which ThemeIconUtils sets by file name on
 * every bind.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ThemeIconUtils;

public class GuiYangHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public GuiYangHotNewsAdapter() {
        super(R.layout.item_gui_yang_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean newsItemBean) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        // The icon does not depend on the item, so every row shows the same image.
        ThemeIconUtils.setImageResourceByName(ivImg,"icon_jia_xiu_gui_yang_hot_news.png");

        holder.setText(R.id.tv_title,newsItemBean.getTitle());

    }
}
