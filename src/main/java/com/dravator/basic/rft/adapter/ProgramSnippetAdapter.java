/*
 * Binds video-on-demand program snippets to rows. One of two row layouts is fixed when the adapter
 * is built, based on the theme's list view type. A selected item shows a red title and a playing
 * icon. The payload overload changes only the play icon or the title colour, without setting the
 * text or reloading the cover.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;

import java.util.List;

public class ProgramSnippetAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public ProgramSnippetAdapter() {
        // List view type 2 picks item_program_snippet and any other value picks the image-left
        // layout; the layout is chosen only once, so a theme change needs a new adapter.
        super(AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2 ? R.layout.item_program_snippet : R.layout.item_program_snippet_image_left);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
        helper.setText(R.id.tv_period, DateUtils2.formatPeriod(item.getPeriod()));
        ImageView imageView = helper.getView(R.id.iv_img);
        // The small cover is used when present, falling back to the full cover when it is null or
        // empty.
        ImageLoader2.loadImage(0, getContext(), imageView, TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(), R.drawable.vc_default_image_4_3);
        helper.setImageResource(R.id.ivPlay, item.isSelect() ? R.drawable.ic_rft_video_playing : R.drawable.ic_play_tv_program_snippet);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Payload 1 shows the playing icon and 2 the idle play icon, whatever isSelect
                // says; 0 recolours the title from isSelect; other numbers and non-Integer
                // payloads are ignored. Payloads are applied in order, so [0, 1] recolours the
                // title and then shows the playing icon.
                if (payload instanceof Integer) {
                    int integer = (Integer) payload;
                    if (integer == 1) {
                        helper.setImageResource(R.id.ivPlay, R.drawable.ic_rft_video_playing);
                    } else if (integer == 2) {
                        helper.setImageResource(R.id.ivPlay, R.drawable.ic_play_tv_program_snippet);
                    } else if (integer == 0) {
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
                    }
                }
            }
        }
    }
}
