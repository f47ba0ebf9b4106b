package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

/**
 * 视频
 */
public class SideChildChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public SideChildChannelAdapter(List<ChannelBean> data) {
        this(data, 0);
    }

    /**
     * theme 1 fills the selected tab with the app theme color and draws unselected text black. Any
     * other value uses translucent white and white text.
     */
    public SideChildChannelAdapter(List<ChannelBean> data, int theme) {
        super(R.layout.item_short_video_child_channel, data);
        this.theme = theme;
    }

    public final int theme;

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        helper.setText(R.id.tvName, item.getName());
        updateTabStyle(helper);
    }

    /**
     * A payload rebind, as sent by setSelectedPosition, only restyles the tab. The name is set
     * only in the two-argument convert.
     */
    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        updateTabStyle(helper);
    }

    public final void updateTabStyle(@NonNull BaseViewHolderKt holder) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        if (holder.getItemPosition() == selectedPosition) {
            // The selected tab gets the rounded background, with bold white text in either theme.
            int bg = R.drawable.shape_white20_8;
            Drawable drawable = ContextCompat.getDrawable(getContext(), bg);
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(theme == 1 ? AppThemeInstance.getInstance().getThemeColor2() : ContextCompat.getColor(getContext(), R.color.white_p20));
            }
            tvName.setBackgroundResource(bg);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // 0 removes the background so a recycled unselected tab loses the selected shape.
            tvName.setBackgroundResource(0);
            tvName.setTypeface(Typeface.DEFAULT);
            int textColor = theme == 1 ? R.color.black : R.color.white;
            tvName.setTextColor(ContextCompat.getColor(getContext(), textColor));
        }
    }

    /**
     * -1 means nothing is selected, so no tab is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;// 当前选择的位置

    /**
     * 设置当前选择的位置
     *
     * @param newPosition 当前选择的位置
     */
    public void setSelectedPosition(int newPosition) {
        // The old and new rows are notified with a non-null payload, which sends them to the
        // payload convert so only their style is redrawn.
        int lastSelected = selectedPosition;
        selectedPosition = newPosition;
        notifyItemChanged(lastSelected, lastSelected);
        notifyItemChanged(newPosition, newPosition);
    }

}
