/*
 * Binds a short-video grid cell: cover, title, source, and the praise and visit counts, while
 * hiding the duration label. Views are looked up and null-checked, so a layout that lacks some of
 * them still binds. A payload bind with NewsListAdapter.PAYLOAD_PROPERTIES refreshes only the
 * counts.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 短视频宫格中的一条：封面、标题、来源、点赞与浏览数（有列表属性时用属性中的数）
 */
public class ShortVideoImgHolder extends BaseChannelHolder<MultiItemRecyclerAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        ImageView cover = helper.findViewById(R.id.iv_pic);
        if (cover != null) {
            // The same 3:4 default drawable serves as both the placeholder and the error image.
            ImageLoader2.loadImage(0, helper.getContext(), cover, item.getMCoverImg_s(), R.drawable.vc_default_image_3_4, R.drawable.vc_default_image_3_4);
        }
        setText(helper, R.id.tv_content, item.getTitle());
        setText(helper, R.id.tv_source_name, item.getSourceName());
        helper.setVisibility(R.id.tv_duration, false);
        bindCounts(helper, item);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean item, int position, List<Object> payloads) {
        // Any other payload is ignored, so it changes nothing in this cell.
        if (payloads.contains(NewsListAdapter.PAYLOAD_PROPERTIES)) {
            bindCounts(helper, item);
        }
    }

    /**
     * 点赞数与浏览数
     */
    public void bindCounts(XYBaseViewHolder helper, NewsItemBean item) {
        int praise = item.getPraiseCount();
        int visit = item.getVisitCount();
        // Only this adapter type supplies properties. With item praise 5 and properties praise 12
        // the cell shows 12, while properties praise 3 keeps 5, so a count never falls below the
        // item's own.
        if (getAdapter() instanceof ShortVideoFragmentAdapter) {
            praise = Math.max(praise, ((ShortVideoFragmentAdapter) getAdapter()).getPropertiesOf(item).getPraiseCount());
            visit = Math.max(visit, ((ShortVideoFragmentAdapter) getAdapter()).getPropertiesOf(item).getReadCount());
        }
        setText(helper, R.id.tv_praise, NumberFormatUtils.formatCount(praise));
        setText(helper, R.id.tv_visit, NumberFormatUtils.formatCount(visit));
    }

    /**
     * Null or empty text clears the view, and a view missing from the layout is skipped.
     */
    private static void setText(XYBaseViewHolder helper, int id, String text) {
        TextView view = helper.findViewById(id);
        if (view != null) {
            view.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }
}
