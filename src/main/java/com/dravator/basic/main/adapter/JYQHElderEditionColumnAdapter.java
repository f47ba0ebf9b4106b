/*
 * Shows elder-edition column entries as cover images. Each entry takes its cover by index from a
 * string array resource.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.utils.ThemeIconUtils;
import com.dravator.basic.main.R;

public class JYQHElderEditionColumnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String[] coverList;

    public JYQHElderEditionColumnAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        // Loaded once from resources; entry i of the data uses cover name i.
        coverList = context.getResources().getStringArray(R.array.jyqh_older_column_cover_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // indexOf returns the first match, so equal strings share one cover. The data must not
        // hold more entries than coverList.
        int position = getData().indexOf(item);
        ImageView iv = helper.getView(R.id.iv_cover);
        ThemeIconUtils.setImageResourceByName(iv, coverList[position]);
    }
}
