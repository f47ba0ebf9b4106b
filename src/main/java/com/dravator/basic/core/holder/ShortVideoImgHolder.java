package com.dravator.basic.core.holder;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A short video of a short-video grid: its cover, its title and its praise count.
 */
public class ShortVideoImgHolder extends BaseChannelHolder<ShortVideoFragmentAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoFragmentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setImgView(R.id.iv_pic, data.getMCoverImg_s());
        holder.setText(R.id.tv_content, data.getTitle());
        holder.setText(R.id.tv_praise, String.valueOf(getAdapter().getPropertiesOf(data).getPraiseCount()));
    }
}
