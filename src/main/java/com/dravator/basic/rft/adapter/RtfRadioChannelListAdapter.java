/*
 * Binds RTFLiveBean items to channel cells that show a cover and a name, and keeps one selected
 * channel whose name is drawn in the theme colour. Changing the selection redraws every row.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * 广播频道横向列表，选中的频道名用主题色
 */
public class RtfRadioChannelListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Null means no channel is highlighted; rows are matched by id, so a different object with the
     * same id still counts as selected.
     */
    private RTFLiveBean selectedChannel;

    public RtfRadioChannelListAdapter() {
        super(R.layout.rft_item_radio_channel);
    }

    public RTFLiveBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(RTFLiveBean channel) {
        this.selectedChannel = channel;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RTFLiveBean item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        // The small cover is preferred; an empty one falls back to the full cover. Likewise, a
        // channel with an empty name shows its title instead.
        String img = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        Glide.with(getContext()).load(img).placeholder(R.drawable.vc_default_image_16_9).into(cover);
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getChannelName()) ? item.getTitle() : item.getChannelName());
        boolean selected = selectedChannel != null && TextUtils.equals(selectedChannel.getId(), item.getId());
        helper.setTextColor(R.id.tv_title, selected ? AppThemeInstance.getInstance().getThemeColor2()
                : ContextCompat.getColor(getContext(), R.color.black));
    }
}
