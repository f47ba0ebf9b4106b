/*
 * Multi-type adapter for recommended news. The constructor registers view types 1 to 6, each with
 * a layout and a holder class. For type 2 it checks tenant flags in a fixed order and uses the
 * first that is true, and modelStyle decides only when none is set. getItemType returns itemStyle
 * for every item, so all rows share the single type chosen through setItemStyle. Per-item
 * properties are looked up by item id in propertiesMap, which getItemProperties never leaves as a
 * null result.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHjVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHuiZhouHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoStyle3Holder;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.TopicWithPicContentHolder;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.HashMap;

public class NewsRecommendAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * itemStyle is the view type returned for every item. Layouts are registered only for types 1
     * to 6.
     */
    public int itemStyle, sourceStyle;
    public HashMap<String, NewsPropertiesBean> propertiesMap;

    public NewsRecommendAdapter(Context context) {
        // Passes modelStyle 0, which reaches the default vertical video layout unless a tenant
        // flag chooses another.
        this(context, 0);
    }

    public NewsRecommendAdapter(Context context, int modelStyle) {
        super(context);

        // Type 1 always uses NewsHorizontalVideoHolder; the flag only swaps the layout.
        if (TenantUtils.useAltHorizontalVideoLayout()) {
            registerItemType(1, R.layout.news_item_horizontal_video_cqlj, NewsHorizontalVideoHolder.class);
        } else {
            registerItemType(1, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        }

        // The flags are checked in this order. For example, with useCompactVideoCard true and
        // modelStyle 3, type 2 still gets the aq layout with NewsVerticalVideoHolder, because
        // modelStyle is read only in the final else.
        if (TenantUtils.useCompactVideoCard()) {
            registerItemType(2, R.layout.news_item_vertical_video_aq, NewsVerticalVideoHolder.class);
        }
        else if(TenantUtils.useTwoShortVideoLayout()){
            registerItemType(2, R.layout.news_item_vertical_video_wdxc, TwoShortVideoImgHolder.class);

        }
        else if (TenantUtils.useAltVerticalVideoLayout()) {
            registerItemType(2, R.layout.news_item_vertical_video_hj, NewsHjVerticalVideoHolder.class);
        }
        else if (TenantUtils.useThreeFourVerticalVideoLayout()) {
            registerItemType(2, R.layout.news_item_vertical_video_3_4, NewsVerticalVideoHuiZhouHolder.class);
        } else {
            if (modelStyle == 2) {
                registerItemType(2, R.layout.news_item_vertical_video_small, NewsVerticalVideoHolder.class);
            }
            else if (modelStyle == 3) {
                registerItemType(2, R.layout.news_item_vertical_video_3_4, NewsVerticalVideoStyle3Holder.class);
            }
            //默认模式
            else {
                registerItemType(2, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
            }

        }
        // Types 3 and 6 share the horizontal video layout with type 1 but bind it through
        // different holders.
        registerItemType(3, R.layout.news_item_horizontal_video, TopicHorizontalItemHolder.class);
        registerItemType(6, R.layout.news_item_horizontal_video, TopicHorizontalItemNoStrokeHolder.class);
        registerItemType(4, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerItemType(5, R.layout.service_style_card_item, ServiceStyleItemHolder.class);
    }

    @Override
    public void bindItem(XYBaseViewHolder helper, int viewType, NewsItemBean newsBean) {
        super.bindItem(helper, viewType, newsBean);
    }


    @Override
    public String getItemKey(NewsItemBean item) {
        // Items are keyed by their id.
        return item.getId();
    }

    /**
     * Never returns null. When the map is unset or has no entry for the id, a new bean built from
     * the id is returned. That bean is not put into the map, so each call for an unknown id
     * returns a new instance.
     */
    @NonNull
    public NewsPropertiesBean getItemProperties(NewsItemBean item) {
        HashMap<String, NewsPropertiesBean> propertiesMap = getPropertiesMap();

        NewsPropertiesBean newsPropertiesBean = null;
        if (propertiesMap != null) {
            newsPropertiesBean = propertiesMap.get(item.getId());
        }
        if (newsPropertiesBean == null) {
            newsPropertiesBean = new NewsPropertiesBean(item.getId());
        }

        return newsPropertiesBean;
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // The type does not depend on the item. Every row uses the current itemStyle.
        return itemStyle;
    }

    public void setPropertiesMap(HashMap<String, NewsPropertiesBean> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

    public void setSourceStyle(int sourceStyle) {
        this.sourceStyle = sourceStyle;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }
}
