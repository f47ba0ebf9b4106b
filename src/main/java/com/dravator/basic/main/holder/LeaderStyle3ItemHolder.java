/*
 * Binds a LeaderBean to a regular row of LeaderStyle3Adapter. The constructor hands the adapter to
 * BaseChannelHolder, and bindData sets the name and the cover image.
 */
package com.dravator.basic.main.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle3Adapter;

/**
 * A further leader of the style-3 leader list: photo and name.
 */
public class LeaderStyle3ItemHolder extends BaseChannelHolder<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3ItemHolder(LeaderStyle3Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, LeaderBean data, int position) {
        // Same fields as LeaderStyle3MaxItemHolder; only the layout the adapter gives the row
        // differs.
        holder.setText(R.id.tv_name, data.getLeaderName());
        holder.setImgView(R.id.iv_img, data.getCoverImg(), R.drawable.vc_default_image_1_1);
    }
}
