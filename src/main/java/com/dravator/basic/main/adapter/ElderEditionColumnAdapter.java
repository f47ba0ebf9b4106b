/*
 * Shows elder-edition column titles in a grid, each with a cover image named by a string array
 * that is chosen per tenant in the constructor. convert looks up a cover by the title's index in
 * the data.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.ThemeIconUtils;
import com.dravator.basic.main.R;

public class ElderEditionColumnAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {
    public String[] coverImages;

    public ElderEditionColumnAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        // Checks run in order: the custom tenant wins, then either shared tenant, and otherwise
        // the default array is used.
        if (TenantUtils.isCustomElderCoverTenant()) {
            coverImages = context.getResources().getStringArray(R.array.zssm_older_column_cover_list);
        } else if (TenantUtils.isSharedElderCoverTenant() || TenantUtils.isOtherSharedElderCoverTenant()) {
            coverImages = context.getResources().getStringArray(R.array.shsj_older_column_cover_list);
        } else {
            coverImages = context.getResources().getStringArray(R.array.older_column_cover_list);
        }
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, String s) {
        // The title becomes the row's content description, so accessibility services read it.
        holder.itemView.setContentDescription(s);
        final ImageView coverIv = holder.getView(R.id.iv_cover);
        // The cover index is getData().indexOf(s), the position of the first equal entry. Duplicate
        // titles therefore share one cover, and the chosen array needs an entry at that index.
        ThemeIconUtils.setImageResourceByName(coverIv, coverImages[getData().indexOf(s)]);
    }
}
