/*
 * Shows a channel's header modules in one list, and each module's type code is used as its view
 * type. The constructor maps every code to a layout and a holder, and several codes share a layout
 * or holder. Callers add or replace modules through insertOrUpdateItem and can find or drop them
 * by type. The channel and its news properties sit in public fields with getters. Setting the
 * properties sends a payload refresh to the rows.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityCountdownPageTurningHolder;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.MASMiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNav2Holder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavDgActivityHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.PageTurningMiddleNavHolder;
import com.dravator.basic.core.holder.TopNewsStyle10Holder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyle8Holder;
import com.dravator.basic.core.holder.TopNewsStyle9Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.TenantUtils;

import java.util.List;

public class ChannelHeaderListAdapter extends MultiItemRecyclerAdapter<ChannelHeaderData, XYBaseViewHolder> {

    /**
     * Channel this header list belongs to; setChannelBean stores it without any refresh.
     */
    public ChannelBean channelBean;
    /**
     * Latest news properties passed to setPropertiesResult.
     */
    public NewsPropertiesResult propertiesResult;

    public ChannelHeaderListAdapter(Context context) {
        super(context);
        registerItemType(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);
        registerItemType(20026, R.layout.layout_middle_nav_shsj, MiddleNavHolder.class);
        registerItemType(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);
        registerItemType(20021, R.layout.layout_middle_nav_2, MiddleNav2Holder.class);
        registerItemType(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);
        registerItemType(20017, R.layout.layout_middle_nav, MiddleNavBbsHolder.class);
        registerItemType(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);
        registerItemType(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        registerItemType(20027, R.layout.layout_top_news_style4, TopNewsStyle10Holder.class);
        registerItemType(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);
        registerItemType(20005, R.layout.layout_today_news, NewsTodayHolder.class);
        // The layout for type 20000 is fixed by the tenant check when the adapter is built, and it
        // is not checked again later.
        registerItemType(20000, TenantUtils.useAltCommonTopNewsLayout() ? R.layout.layout_top_news_style_common_jy : R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        registerItemType(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);
        registerItemType(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);
        registerItemType(20009, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerItemType(20012, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerItemType(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
        registerItemType(20013, R.layout.layout_top_news_style7, TopNewsStyle7Holder.class);
        registerItemType(20022, R.layout.layout_top_news_style5, TopNewsStyle8Holder.class);
        registerItemType(20025, R.layout.layout_top_news_style9, TopNewsStyle9Holder.class);
        // Types 20014, 20015, 20016 and 20019 all reuse the middle-nav layout with the
        // page-turning holder.
        registerItemType(20014, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerItemType(20015, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerItemType(20016, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerItemType(20018, R.layout.layout_header_leader_topic, HeaderLeaderTopicHolder.class);
        registerItemType(20019, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerItemType(20020, R.layout.layout_middle_nav_activity_countdown, ActivityCountdownPageTurningHolder.class);
        registerItemType(20023, R.layout.layout_middle_nav_dg_activity, MiddleNavDgActivityHolder.class);
        registerItemType(20024, R.layout.layout_middle_nav_mas, MASMiddleNavHolder.class);
    }

    @Override
    public String getItemKey(ChannelHeaderData channelHeaderData) {
        // Decimal string of hashCode, so the key follows however ChannelHeaderData computes its
        // hash.
        return String.valueOf(channelHeaderData.hashCode());
    }

    @Override
    public int getItemType(ChannelHeaderData channelHeaderData) {
        // The module's type code is the view type that selects the layout and holder registered in
        // the constructor.
        return channelHeaderData.getType();
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public NewsPropertiesResult getPropertiesResult() {
        return propertiesResult;
    }

    public void setPropertiesResult(NewsPropertiesResult propertiesResult) {
        this.propertiesResult = propertiesResult;
        // Rows from the header count onward are notified with the news-properties payload, so
        // holders can treat it as a partial update.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), NewsListAdapter.PAYLOAD_NEWS_PROPERTIES);
    }

    public void addOrUpdateItem(ChannelHeaderData data) {
        // New data goes to the end, and a matching item is replaced in place.
        insertOrUpdateItem(false, data);
    }

    /**
     * atFirst puts new items at position 0 instead of the end. Matching uses list.indexOf and so
     * relies on ChannelHeaderData.equals: an equal item is replaced at its index and is not added
     * a second time.
     */
    public void insertOrUpdateItem(boolean atFirst, ChannelHeaderData data) {
        List<ChannelHeaderData> list = getDataList();
        // An empty list always inserts, just as the no-match path below does.
        if (list.isEmpty()) {
            if (atFirst) {
                addData(0, data);
            } else {
                addData(data);
            }
        } else {
            int index = list.indexOf(data);
            if (index < 0) {
                if (atFirst) addData(0, data);
                else addData(data);
            } else {
                // These types refresh in place with a payload instead of a full rebind
                if (data.getType() == 20009 || data.getType() == 20012) {
                    list.set(index, data);
                    // Both 20009 and 20012 send 20009 as the payload, so their holder sees the
                    // same payload value for either type.
                    notifyItemChanged(index, 20009);
                } else if (data.getType() == 20020) {
                    list.set(index, data);
                    notifyItemChanged(index, 20020);
                } else if (data.getType() == 20022) {
                    list.set(index, data);
                    notifyItemChanged(index, 20022);
                } else {
                    // All other types are replaced through setData, with no payload.
                    setData(index, data);
                }
            }
        }
    }

    /**
     * Returns the index of the first item with this type, or null when none matches. The result is
     * boxed, so unboxing it without a null check throws NullPointerException. The index counts
     * within the data list and leaves out any header offset.
     */
    public Integer findPositionByType(int type) {
        List<ChannelHeaderData> list = getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                return i;
            }
        }
        return null;
    }

    /**
     * Removes only the first item of this type, since the loop stops right after it. A type that
     * is not present changes nothing.
     */
    public void removeByType(int type) {
        final List<ChannelHeaderData> list = getDataList();
        for (ChannelHeaderData data : list) {
            if (data.getType() == type) {
                remove(data);
                break;
            }
        }
    }

}
