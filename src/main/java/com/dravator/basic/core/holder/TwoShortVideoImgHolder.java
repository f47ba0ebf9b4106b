/*
 * Sizes the cover before the parent bind runs. Half the screen width is taken as the column width,
 * and the height is four thirds of it. For example, a 1080 px wide screen gives 540 px columns and
 * 720 px covers. Integer division truncates, and no margins are subtracted.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 两列短视频宫格中的一条：封面按 3:4 占满列宽
 */
public class TwoShortVideoImgHolder extends ShortVideoImgHolder {

    public TwoShortVideoImgHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        View cover = helper.findViewById(R.id.iv_pic);
        if (cover != null) {
            int columnWidth = helper.getContext().getResources().getDisplayMetrics().widthPixels / 2;
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.height = columnWidth * 4 / 3;
            cover.setLayoutParams(params);
        }
        super.bindData(helper, item, position);
    }
}
