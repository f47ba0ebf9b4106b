/*
 * Binds one featured programme card from its cover, name and living flag.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;

/**
 * A featured programme: cover, name and a live mark while it is on air.
 */
public class RftChoiceChannelHolder extends BaseChannelHolder<RftChoiceChannelAdapter, XYBaseViewHolder, ProgramBean> {

    public RftChoiceChannelHolder(RftChoiceChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, ProgramBean data, int position) {
        // Prefers the small cover and falls back to the full cover when the small one is empty or
        // null.
        holder.setImgView(R.id.iv_cover, TextUtils.isEmpty(data.getCover_s()) ? data.getCover() : data.getCover_s(), R.drawable.vc_default_image_16_9);
        holder.setText(R.id.tv_name, data.getProgramName());
        // The live mark shows only when the living flag is exactly 1.
        holder.setVisibility(R.id.tv_live, data.getIsLiving() == 1);
    }
}
