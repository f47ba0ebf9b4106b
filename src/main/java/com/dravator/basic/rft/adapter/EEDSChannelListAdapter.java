/*
 * Shows channel icons and marks one channel as selected by its id. The selection lives only in
 * selectedId; either setter redraws every row, and each row shows the cover overlay only when its
 * id equals selectedId.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

/**
 * 频道横向列表：频道图标，选中的频道盖上选中框
 */
public class EEDSChannelListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Id of the selected channel; with null nothing is selected, unless an item's id is also null,
     * since TextUtils.equals treats two nulls as equal.
     */
    private String selectedId;

    public EEDSChannelListAdapter() {
        super(R.layout.rtf_item_eerduos_channel);
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String id) {
        selectedId = id;
        // The whole list is redrawn, because the position of the previously selected row is not
        // tracked.
        notifyDataSetChanged();
    }

    /**
     * Returns the same value as getSelectedId, under another name.
     */
    public String getmCurrentChannelId() {
        return getSelectedId();
    }

    public void setmCurrentChannelId(String id) {
        setSelectedId(id);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RTFLiveBean item) {
        ImageView icon = helper.getView(R.id.iv_img);
        // The small cover is preferred; the full cover is used when the small one is empty.
        String img = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        Glide.with(getContext()).load(img).placeholder(R.drawable.vc_default_image_16_9).into(icon);
        helper.setVisible(R.id.iv_img_cover, TextUtils.equals(selectedId, item.getId()));
    }
}
