/*
 * Binds short-video items into a list: the title, a formatted play count, and a cover image whose
 * view size is set through ViewSizeHelper before ImageLoader2 loads it. Null items are skipped, so
 * the row keeps whatever it last showed.
 */
package com.dravator.basic.core.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import nav.ViewSizeHelper;

/**
 * <p>描述：短视频adapter</p>
 */
public class SGYDspAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public SGYDspAdapter(List<NewsItemBean> mListInfo) {

        super(R.layout.item_sgy_dsp_list, mListInfo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewsItemBean newsItemBean) {
        if (newsItemBean != null) {
            ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(newsItemBean.getTitle());
            TextView tvCount = baseViewHolder.getView(R.id.tv_count);
            int visitCount = newsItemBean.getVisitCount();
            // A zero or negative count hides the label with INVISIBLE, which keeps its space in
            // the layout. Positive counts are formatted by NumberFormatUtils and given the "次播放"
            // suffix.
            if (visitCount > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(NumberFormatUtils.formatCount(visitCount) + "次播放");
            } else {
                tvCount.setVisibility(View.INVISIBLE);
            }
            ImageView videoCoverImg = baseViewHolder.getView(R.id.iv_img);
            // The cover view is resized on every bind with the "160:213" setting, then loaded from
            // getMCoverImg_s.
            ViewSizeHelper.getInstance().setViewSize(getContext(), videoCoverImg, 2, "160:213", 56);
            ImageLoader2.load(1, getContext(), videoCoverImg, newsItemBean.getMCoverImg_s());
        }
    }
}
