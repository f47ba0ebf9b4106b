/*
 * Binds each programme to a cover image and its name. Glide loads the small cover when present,
 * else the full one, and a 16:9 default image shows while the load is running.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

/**
 * 精品节目：封面和节目名
 */
public class EEDSProgramListAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public EEDSProgramListAdapter() {
        super(R.layout.rtf_item_eerduos_program);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProgramBean item) {
        ImageView cover = helper.getView(R.id.iv_img);
        // The small cover wins; the full cover is the fallback when the small one is empty.
        String img = TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s();
        Glide.with(getContext()).load(img).placeholder(R.drawable.vc_default_image_16_9).into(cover);
        helper.setText(R.id.tv_name, item.getProgramName());
    }
}
