/*
 * Adapts a news list for related-content display. It maps each item to a view type according to
 * the public mode field. After the base bind it hides the subscribe row and trims the bottom row
 * so only the source, time and relation-channel views stay visible. In mode 3 the title text is
 * set again by a runnable posted on the title view, and bindTitle rereads the item by position
 * when that runnable runs. mode is read on every call, so changing it affects later type lookups
 * and binds.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsRelatedContentAdapter extends NewsListAdapter {


    /**
     * Selects the type mapping and title handling: 1 and 3 split items by list pattern, while 2
     * and any other value give type 1.
     */
    public int mode = 1;

    public NewsRelatedContentAdapter(Context mContext) {
        super(mContext);
    }


    /**
     * 模式1和3按列表样式区分，其余模式返回1
     *
     * @return itemType
     */
    @Override
    public int getItemType(NewsItemBean item) {
        // Example: mode 3 with list pattern 5 returns 4, and mode 2 with list pattern 1 returns 1.
        switch (mode) {
            case 1:
            case 3:
                if (item.getMListpattern() == 1) {
                    return 1;
                }
                return 4;
            case 2:
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Runs after super.onBindViewHolder, so these hides apply on top of whatever the base bind
        // set.
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);

        //处理底部信息
        LinearLayout bottomViewContainer = holder.getViewOrNull(R.id.ll_bottom_container);
        if (null != bottomViewContainer && bottomViewContainer.getChildCount() > 0) {
            //底部信源评论等
            for (int i = 0; i < bottomViewContainer.getChildCount(); i++) {
                View childView = bottomViewContainer.getChildAt(i);
                // The property row is walked one level deeper, and inside it only the source and
                // time views are left as they are.
                if (childView.getId() == R.id.ll_news_property) {
                    ViewGroup childContainer = holder.getViewOrNull(R.id.ll_news_property);
                    if (null != childContainer && childContainer.getChildCount() > 0) {
                        for (int j = 0; j < childContainer.getChildCount(); j++) {
                            View grandsonView = childContainer.getChildAt(j);
                            if (grandsonView.getId() != R.id.tv_news_source && grandsonView.getId() != R.id.tv_news_time) {
                                grandsonView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Every other direct child of the bottom container is hidden, except the
                    // relation-channel view.
                    if (childView.getId() != R.id.tv_relation_channel) {
                        childView.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (mode == 3) {
            //布局完成后再设置标题文字
            TextView titleTv = holder.getTextView(R.id.tv_news_title);
            if (null != titleTv) {
                titleTv.post(() -> bindTitle(titleTv, position));
            }
        }

    }

    public final void bindTitle(TextView titleTv, int position) {
        // position may no longer index getDataList() when the posted runnable runs; skip it then.
        if (position >= getDataList().size()) {
            return;
        }
        NewsItemBean itemBean = getDataList().get(position);
        titleTv.setText(itemBean.getTitle());
    }
}
