/*
 * Binds one scene of a multi-scene live to a list row: a cover image with a 16:9 placeholder and
 * the scene's title, coloured by whether the scene is selected.
 */
package com.dravator.basic.news.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveManySceneAdapter;

/**
 * 多现场直播：一个现场的视频封面和标题，选中的现场标题用主题色
 */
public class LiveManySceneVideoHolder extends BaseChannelHolder<LiveManySceneAdapter, XYBaseViewHolder, LiveReportBean> {

    public LiveManySceneVideoHolder(LiveManySceneAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, LiveReportBean item, int position) {
        // Reports without their own video cover fall back to the live cover.
        String cover = TextUtils.isEmpty(item.getVideoCover_s()) ? item.getLiveCover_s() : item.getVideoCover_s();
        helper.setImgView(R.id.iv_image, cover, R.drawable.vc_default_image_16_9);
        TextView title = helper.getTextView(R.id.tv_title);
        title.setText(item.getTitle());
        // Both branches set a colour, so a row reused after showing the selected scene does not
        // keep the theme colour. The selected colour is read from the app theme at bind time; the
        // others use the fixed colour_33.
        if (item.isSelect()) {
            title.setTextColor(AppThemeInstance.getInstance().getThemeColor2());
        } else {
            title.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_33));
        }
    }
}
