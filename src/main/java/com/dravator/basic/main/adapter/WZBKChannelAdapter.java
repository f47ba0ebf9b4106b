package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class WZBKChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public WZBKChannelAdapter(List<ChannelBean> data) {
        super(R.layout.item_wzbk_channel, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        // A null item leaves the row as last bound instead of clearing the name.
        if (item == null) {
            return;
        }
        String name = item.getName();
        helper.setText(R.id.tv_name, name);
    }
}
