/*
 * Draws episodes in a layout the caller chooses, marking the selected one with a red title and a
 * playing icon. A full bind sets the title, colour, cover and icon from isSelect. A bind with
 * payloads changes only the icon or the title colour, so the selection can move without reloading
 * covers.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

/**
 * 横向节目列表：封面、节目名，选中的节目标红并显示播放中图标
 */
public class RftProgramListRecyAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    /**
     * The layout comes from the caller, but it must contain tv_title, iv_img and ivPlay.
     */
    public RftProgramListRecyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Colour and icon both follow isSelect, so the bean must be updated before the row is
        // rebound.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
        ImageView cover = helper.getView(R.id.iv_img);
        ImageLoader2.loadImage(0, getContext(), cover, TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(), R.drawable.vc_default_image_4_3);
        helper.setImageResource(R.id.ivPlay, item.isSelect() ? R.drawable.ic_rft_video_playing : R.drawable.ic_play_tv_program_snippet);
    }

    /**
     * Payload 1 shows the playing icon, 2 the play icon, 0 recolours the title.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        // Each payload is applied in order, and payloads other than 0, 1 and 2 are skipped.
        for (Object payload : payloads) {
            // The icons for payloads 1 and 2 do not read isSelect, so the caller must send the one
            // that matches the item's state.
            if (Integer.valueOf(1).equals(payload)) {
                helper.setImageResource(R.id.ivPlay, R.drawable.ic_rft_video_playing);
            } else if (Integer.valueOf(2).equals(payload)) {
                helper.setImageResource(R.id.ivPlay, R.drawable.ic_play_tv_program_snippet);
            } else if (Integer.valueOf(0).equals(payload)) {
                // Payload 0 reads isSelect again, so the bean must be updated before the adapter
                // is notified.
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
            }
        }
    }
}
