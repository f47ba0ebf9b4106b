/*
 * Lists reporter names as text chips in the layout_news_detail_text_reporters row layout. convert
 * pads each name by 7dp on the left and right. It colours the name with the app theme colour when
 * the reporter has a media id, or with the black_40 resource when it does not.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import com.dravator.basic.common.utils.DensityUtils;

import java.util.List;

public class NewsReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {


    public NewsReporterTextAdapter(List<ReporterArrBean> data) {
        super(R.layout.layout_news_detail_text_reporters, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ReporterArrBean item) {
        TextView reporterTv = helper.getView(R.id.tv_reporter);
        // Set on every bind, so reused rows always get the same horizontal padding and zero
        // vertical padding.
        int padding = (int) DensityUtils.dp2px(7f);
        reporterTv.setPadding(padding, 0, padding, 0);
        reporterTv.setText(item.getReporterName());
        if (!TextUtils.isEmpty(item.getReporterMediaId())) {
            reporterTv.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        } else {
            reporterTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
        }
    }
}
