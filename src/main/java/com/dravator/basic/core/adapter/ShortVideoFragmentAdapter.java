/*
 * Lists short-video items as thumbnail cells. There is a single item type, and its layout and
 * holder are chosen by tenant in the constructor. Alongside the items it keeps a map of
 * NewsPropertiesBean keyed by item id. addProperties merges a server result into that map and asks
 * the rows to rebind with a properties payload, while holders read per-item values through
 * getPropertiesOf, which never returns null.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShortVideoImgHolder;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.HashMap;
import java.util.List;

public class ShortVideoFragmentAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Within this class, entries are only added or overwritten, never removed, so properties of
     * items that are no longer listed remain here.
     */
    public HashMap<String, NewsPropertiesBean> propertiesMap = new HashMap<>();

    public ShortVideoFragmentAdapter(Context context) {
        super(context);
        // The tenant is checked once, at construction, and the first match wins. Any other tenant
        // gets the default item_short_video_img layout.
        if (TenantUtils.isTenantLowerL()) {
            registerItemType(1, R.layout.item_short_video_bh_img, ShortVideoImgHolder.class);
        } else if (TenantUtils.isTenantP1()) {
            registerItemType(1, R.layout.item_short_video2_img, TwoShortVideoImgHolder.class);
        } else {
            registerItemType(1, R.layout.item_short_video_img, ShortVideoImgHolder.class);
        }
    }


    @Override
    public String getItemKey(NewsItemBean data) {
        return data.getId();
    }

    @Override
    public int getItemType(NewsItemBean data) {
        // Every item gets type 1, so the single layout registered in the constructor is used for
        // all rows.
        return 1;
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    @NonNull
    public NewsPropertiesBean getPropertiesOf(NewsItemBean newsItemBean) {
        HashMap<String, NewsPropertiesBean> propertiesMap = getPropertiesMap();
        if (propertiesMap != null) {
            NewsPropertiesBean noteProperties = propertiesMap.get(newsItemBean.getId());
            if (noteProperties != null) {
                return noteProperties;
            }
        }
        return new NewsPropertiesBean(newsItemBean.getId());
    }

    public void addProperties(NewsPropertiesResult propertiesResult) {
        if (propertiesResult == null) {
            return;
        }

        List<NewsPropertiesBean> list = propertiesResult.getList();
        // A null or empty result returns before notifying, so no rows rebind.
        if (list == null || list.isEmpty()) return;

        for (NewsPropertiesBean properties : list) {
            // A later entry with the same bean id overwrites an earlier one, whether it came from
            // this result or an earlier call.
            propertiesMap.put(properties.getBeanId(), properties);
        }
        // The range starts at the first data row after any headers. The PAYLOAD_PROPERTIES payload
        // lets holders that check for it refresh only their properties.
        notifyItemRangeChanged( getHeaderLayoutCount(), getItemCount(), NewsListAdapter.PAYLOAD_PROPERTIES);
    }

}
