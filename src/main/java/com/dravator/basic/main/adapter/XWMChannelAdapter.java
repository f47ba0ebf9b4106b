package com.dravator.basic.main.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class XWMChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {

    public XWMChannelAdapter(List<ChannelBean> data) {
        super(R.layout.item_xwm_channel, data);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        // Nothing here is null-checked, so the item must be non-null; each row shows the channel
        // thumb and name.
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        helper.setImgView(R.id.iv_img, item.getThumb());
        tvName.setText(item.getName());
    }
}
