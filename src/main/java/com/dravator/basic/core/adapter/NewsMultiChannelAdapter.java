/*
 * Binds the channel tabs of a multi-channel card: each tab shows a cover image and a shortened
 * title. The tab whose position equals the selected index gets the theme-colored background and
 * title, and the others are greyed. Selection changes travel as an Integer payload, so only the
 * selection styling is redrawn and the image and title are not reloaded.
 */
package com.dravator.basic.core.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

public class NewsMultiChannelAdapter extends BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt> {

    /**
     * Index of the highlighted tab; it starts at the first tab.
     */
    public int selectedPosition = 0;

    public NewsMultiChannelAdapter() {
        super(R.layout.news_item_multi_channel_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, PhotoCarouselCardBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageLoader2.loadImage(0, getContext(), iv_img, item.getCoverImg_s(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

        TextView tvTitle = holder.getView(R.id.tv_title);
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Titles of 5 or more characters are cut to 5 followed by "...", e.g. "ABCDEFG"
            // becomes "ABCDE...", and a 5-character title also gains "...". An empty title clears
            // the view's text.
            if (title.length() >= 5) {
                title = title.substring(0, 5) + "...";
            }
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
        // A full bind styles the row against the stored selectedPosition.
        bindSelection(holder, item, selectedPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, PhotoCarouselCardBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // The payload is the newly selected index, not this row's own position; each
                    // holder compares it with its own position. For example, payload 2 styles
                    // position 2 as selected and any other rebound position as grey.
                    bindSelection(holder, item, (Integer) payload);
                }
            }
        }
    }

    public final void bindSelection(@NonNull BaseViewHolderKt holder, PhotoCarouselCardBean item, int selected) {
        ConstraintLayout cl_root = holder.getView(R.id.cl_root);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView iv_img = holder.getView(R.id.iv_img);
        if (holder.getItemPosition() == selected) {
            int theme = AppThemeInstance.getInstance().getThemeColor2();
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_multi_channel_bg);
            if (null != drawable) {
                // 灰色部分叠加颜色
                drawable.setColorFilter(theme, PorterDuff.Mode.SRC_ATOP);
            }
            cl_root.setBackground(drawable);
            tvTitle.setTextColor(theme);
            // 去除滤色
            iv_img.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent));
        } else {
            cl_root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_multi_channel_gray_bg));
            int color = ContextCompat.getColor(getContext(), R.color.black_p50);
            // Unselected tabs use the same color for the title text and as a tint over the image.
            tvTitle.setTextColor(color);
            // 加上黑色滤镜
            iv_img.setColorFilter(color);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The new index goes out as the payload, so only this row is restyled. The previously
        // selected row has to be notified separately, as NewsMultiChannelDetailAdapter does before
        // calling this.
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
