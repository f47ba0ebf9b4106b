/*
 * Binds a list of channels, supplied by the caller at construction, into rows that show each
 * channel's name and thumbnail image.
 */
package com.dravator.basic.main.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

public class PoliticChannelAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {


    public PoliticChannelAdapter(List<ChannelBean> datas) {
        super(R.layout.item_politic_channel, datas);

    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        TextView tv = (TextView) helper.getView(R.id.tv_name);
        // The thumb value is handed straight to the holder's image helper; nothing here checks it
        // for null.
        helper.setImgView(R.id.iv_img, item.getThumb());
        tv.setText(item.getName());
    }


}
