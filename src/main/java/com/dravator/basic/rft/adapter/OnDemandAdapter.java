/*
 * Binds on-demand programs to rows showing the title, the creation date, a formatted broadcast
 * period and a cover image.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils2;
import com.dravator.basic.rft.R;

public class OnDemandAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public OnDemandAdapter() {
        super(R.layout.item_on_demand);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, DateUtils2.formatDate(item.getCreatetime(), false));
        // The period is formatted with the "yyyy-MM-dd" pattern and then placed into the
        // period_format string resource.
        helper.setText(R.id.tv_period, getContext().getString(R.string.period_format, DateUtils2.formatPeriodWithPattern(item.getPeriod(), "yyyy-MM-dd")));
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The small cover is used when present; a null or empty small cover falls back to the full
        // cover, with the 4:3 default image as the placeholder.
        ImageLoader2.loadImage(0, getContext(), ivImg, TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(), R.drawable.vc_default_image_4_3);
    }
}
