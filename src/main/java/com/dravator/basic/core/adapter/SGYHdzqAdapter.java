/*
 * Binds news items into a list: the title, a publish-time line, and a cover sized through
 * ViewSizeHelper with a "16:9" setting before ImageLoader2 loads it.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils2;

import java.util.List;

import nav.ViewSizeHelper;

public class SGYHdzqAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public SGYHdzqAdapter(List<NewsItemBean> mListInfo) {

        super(R.layout.item_sgy_hdzq_list, mListInfo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewsItemBean newsItemBean) {
        // The publish time goes through DateUtils2.formatTime with false and gets the "发布时间 "
        // prefix. A null item returns without binding, so the row keeps what it last showed.
        if (newsItemBean != null) {
            ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(newsItemBean.getTitle());
            ((TextView) baseViewHolder.getView(R.id.tv_time)).setText("发布时间 " + DateUtils2.formatTime(newsItemBean.getPublishTime(), false));
            ImageView videoCoverImg = baseViewHolder.getView(R.id.iv_img);
            ViewSizeHelper.getInstance().setViewSize(getContext(), videoCoverImg, 2, "16:9", 53);
            ImageLoader2.load(1, getContext(), videoCoverImg, newsItemBean.getMCoverImg_s());
        }
    }
}
