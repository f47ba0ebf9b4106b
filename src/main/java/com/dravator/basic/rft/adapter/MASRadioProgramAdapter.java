/*
 * Loads each programme's full cover with Glide over a square default image and sets the programme
 * name; no clicks are handled here, so callers attach their own listener.
 */
package com.dravator.basic.rft.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

/**
 * Grid cell of an on-demand programme column: cover and name.
 */
public class MASRadioProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public MASRadioProgramAdapter() {
        super(R.layout.rft_item_vod_program);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProgramBean item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        // Only the full cover is used; the 1:1 default covers both the loading time and a failed
        // load.
        Glide.with(getContext())
                .load(item.getCover())
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(cover);
        helper.setText(R.id.tv_title, item.getProgramName());
    }
}
