/*
 * Maps each NewsItemBean to one of seven registered item types, using its content type, NRR flag,
 * list pattern and cover image, and each type has its own layout and holder class. bindItemExtras
 * then enables or disables the row, applies the width and height overrides and fills in the
 * publish time. The adapter also keeps per-id properties and labels, and refreshes rows through
 * numeric payloads. setPropertiesResult refreshes every data row, while updateProperties and
 * notifyItemOf refresh only the rows whose id matches. Many payload names are aliases that share
 * one value, so a receiver cannot tell them apart.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.LeaderCardHolder;
import com.dravator.basic.core.holder.NewsNRRPicHolder;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.NewsViewHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.DateUtils2;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表 Adapter：按内容类型和列表样式选择 Item 布局与 Holder，
 * 保存列表的属性（阅读、点赞、收藏数）和扩展标签，供各 Holder 读取。
 */
public class NewsListAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    // 暂停 / 恢复 列表中的轮播、跑马灯、视频等（页面不可见 / 可见）
    public static final int PAYLOAD_PAUSE = 1001;
    /**
     * Every name from here to PAYLOAD_IS_PAUSE carries 1001, so a check against any one of them
     * also matches all the others.
     */
    public static final int PAYLOAD_STOP_SCROLL = PAYLOAD_PAUSE;
    public static final int PAYLOAD_ROLL_STOP = PAYLOAD_PAUSE;
    public static final int PAYLOAD_STOP_ROLL = PAYLOAD_PAUSE;
    public static final int PAYLOAD_PAUSE_CAROUSEL = PAYLOAD_PAUSE;
    public static final int PAYLOAD_PAUSE_MARQUEE = PAYLOAD_PAUSE;
    public static final int PAYLOAD_MARQUEE_STOP = PAYLOAD_PAUSE;
    public static final int PAYLOAD_IS_PAUSE = PAYLOAD_PAUSE;
    public static final int PAYLOAD_RESUME = 1002;
    /**
     * These names all carry 1002, the value of PAYLOAD_RESUME, so they are indistinguishable once
     * posted.
     */
    public static final int PAYLOAD_PLAY = PAYLOAD_RESUME;
    public static final int PAYLOAD_START_SCROLL = PAYLOAD_RESUME;
    public static final int PAYLOAD_ROLL_START = PAYLOAD_RESUME;
    public static final int PAYLOAD_START_ROLL = PAYLOAD_RESUME;
    public static final int PAYLOAD_RESUME_CAROUSEL = PAYLOAD_RESUME;
    public static final int PAYLOAD_RESUME_MARQUEE = PAYLOAD_RESUME;
    public static final int PAYLOAD_MARQUEE_START = PAYLOAD_RESUME;
    public static final int PAYLOAD_IS_PLAY = PAYLOAD_RESUME;
    // 列表属性（阅读、点赞、收藏数）
    public static final int PAYLOAD_PROPERTIES = 1003;
    /**
     * Has the same value as PAYLOAD_PROPERTIES, which is the payload posted by setPropertiesResult
     * and updateProperties.
     */
    public static final int PAYLOAD_NEWS_PROPERTIES = PAYLOAD_PROPERTIES;
    // 爱心捐赠数据
    public static final int PAYLOAD_NRR = 1004;
    public static final int PAYLOAD_NRR_REFRESH = PAYLOAD_NRR;
    // 音频播放状态
    public static final int PAYLOAD_AUDIO = 1005;
    public static final int AUDIO_PAYLOAD = PAYLOAD_AUDIO;
    public static final int PAYLOAD_AUDIO_STATE = PAYLOAD_AUDIO;
    // 关注状态
    public static final int PAYLOAD_FOLLOW = 1006;
    // 直播节目
    public static final int PAYLOAD_LIVE_PROGRAM = 1007;
    // 风格卡片
    public static final int PAYLOAD_STYLE_CARD = 1008;
    // 子列表（多频道）状态
    public static final int PAYLOAD_CHILD_STATE = 1009;
    public static final int PAYLOAD_CHILD_REFRESH = PAYLOAD_CHILD_STATE;
    public static final int PAYLOAD_CHILD_UPDATE = PAYLOAD_CHILD_STATE;
    // 点击后刷新该条目
    public static final int PAYLOAD_ITEM_CHANGED = 1010;
    // 头部数据源更新（频道头部以类型码 20009 通知）
    public static final int PAYLOAD_SOURCE_CHANGED = 20009;
    // 城市板块
    public static final int PAYLOAD_REFRESH_CITY_PLATE = 1011;

    /**
     * Type ids are also the registry keys: TYPE_ONE_PIC, TYPE_THREE_PIC and TYPE_NO_PIC equal the
     * list patterns 1, 3 and 4 tested in getNewsItemType.
     */
    public static final int TYPE_ONE_PIC = 1;
    public static final int TYPE_THREE_PIC = 3;
    public static final int TYPE_NO_PIC = 4;
    /**
     * TYPE_VIDEO is chosen for content types 4 and 14; the value 103 itself is never compared with
     * a content type.
     */
    public static final int TYPE_VIDEO = 103;
    // 爱心捐赠图文（isNRR 的条目，列表以 PAYLOAD_NRR 刷新其捐赠数据）
    public static final int TYPE_NRR_PIC = 104;
    // 分站卡片（内容类型 20、substation 的风格卡片）
    public static final int TYPE_SUBSTATION = 200;
    // 领导卡片（首个频道的内容类型 6000，列出领导）
    public static final int TYPE_LEADER_CARD = 6000;

    /**
     * 列表类型：107 推荐（可关闭条目），108 本地，110 搜索，111 媒体号
     */
    public int adapterType;

    /**
     * Source of getMoreText (its id) and getChannelCode (its alias); both return null while no
     * channel is set.
     */
    public ChannelBean channelBean;

    public int fragmentHashCode;

    public boolean showSubscribe = true;

    public boolean firstChannel;

    public boolean hasBanner;

    public boolean hasAreaHeader;

    /**
     * 横向列表中条目占满宽度；条目高度（dp，0 为布局高度）
     */
    public boolean fullWidth;

    public int itemHeight;

    /**
     * Holds the last result passed to setPropertiesResult; its beans are also copied by id into
     * propertiesMap.
     */
    public NewsPropertiesResult propertiesResult;

    /**
     * 主题色
     */
    public final int mThemeColor;

    /**
     * 按新闻 id 保存的属性
     */
    public final Map<String, NewsPropertiesBean> propertiesMap = new HashMap<>();

    /**
     * 按新闻 id 保存的扩展标签（如爱心捐赠的 nrr）
     */
    public final Map<String, JsonElement> labelMap = new HashMap<>();

    public NewsListAdapter(Context context) {
        super(context);
        // The theme color is read once at construction and kept final, so this adapter does not
        // see a later theme change.
        mThemeColor = AppThemeInstance.getInstance().getThemeColor2();
        // Each type id maps to exactly one layout and holder class; TYPE_ONE_PIC and
        // TYPE_THREE_PIC share NewsViewHolder but use different layouts.
        registerItemType(TYPE_ONE_PIC, R.layout.news_item_one_photo_right, NewsViewHolder.class);
        registerItemType(TYPE_THREE_PIC, R.layout.news_item_three_photo, NewsViewHolder.class);
        registerItemType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerItemType(TYPE_VIDEO, R.layout.news_item_horizontal_video, NewsVideoHolder.class);
        registerItemType(TYPE_NRR_PIC, R.layout.news_item_nrr_pic, NewsNRRPicHolder.class);
        registerItemType(TYPE_SUBSTATION, R.layout.service_item_style_card_one, SubstationHolder.class);
        registerItemType(TYPE_LEADER_CARD, R.layout.layout_leader_stylecard, LeaderCardHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        // getNewsItemType is public, so the same mapping is available outside of binding.
        return getNewsItemType(item);
    }

    /**
     * 视频用视频布局；领导卡片、分站卡片、爱心捐赠用各自的布局；列表样式 3 三图，4 无图，1 单图；其余有封面时单图，无封面时无图
     */
    public int getNewsItemType(NewsItemBean item) {
        // A null item gets the plain-text type instead of causing an exception.
        if (item == null) {
            return TYPE_NO_PIC;
        }
        // The checks run in order and the first match wins. For example, content type 4 with list
        // pattern 3 gives TYPE_VIDEO, not TYPE_THREE_PIC.
        if (item.getContentType() == 4 || item.getContentType() == 14) {
            return TYPE_VIDEO;
        }
        if (item.getContentType() == TYPE_LEADER_CARD) {
            return TYPE_LEADER_CARD;
        }
        // The style card is null-checked before isSubstation, so content type 20 without a card
        // falls through to the NRR and pattern checks.
        if (item.getContentType() == 20 && item.getStyleCardBean() != null && item.getStyleCardBean().isSubstation()) {
            return TYPE_SUBSTATION;
        }
        if (item.isNRR()) {
            return TYPE_NRR_PIC;
        }
        if (item.getMListpattern() == 3) {
            return TYPE_THREE_PIC;
        }
        if (item.getMListpattern() == 4) {
            return TYPE_NO_PIC;
        }
        // Pattern 1 forces the single-picture layout even without a cover. Any other pattern, such
        // as 0 or 2, gets that layout only when the small cover is non-empty, and falls to
        // TYPE_NO_PIC when the cover is null or empty.
        if (item.getMListpattern() == 1 || !TextUtils.isEmpty(item.getMCoverImg_s())) {
            return TYPE_ONE_PIC;
        }
        return TYPE_NO_PIC;
    }

    /**
     * 屏蔽的条目显示为不可点击
     */
    public boolean isItemEnabled(NewsItemBean item) {
        // The item must not be null here, because isShield is called on it directly.
        return !item.isShield();
    }

    @Override
    public void bindItemExtras(XYBaseViewHolder holder, int position, NewsItemBean item) {
        super.bindItemExtras(holder, position, item);
        // The enabled state is reset on every bind, so a recycled view that showed a shielded item
        // becomes clickable again for a normal one.
        holder.itemView.setEnabled(isItemEnabled(item));
        // The size overrides are applied before convertNewsItem, which subclasses override; by
        // default it only fills in the publish time.
        setupItemView(holder.itemView, position);
        convertNewsItem(holder, position, item);
    }

    /**
     * 条目的 Holder 绑定之后，由列表自身补充的内容（默认为发布时间）
     */
    public void convertNewsItem(XYBaseViewHolder holder, int position, NewsItemBean item) {
        convertPublishTime(holder, item);
    }

    /**
     * 有 tv_time 的布局显示发布时间
     */
    public void convertPublishTime(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        // Layouts without tv_time, and null items, are skipped without error.
        TextView timeView = holder.getViewOrNull(R.id.tv_time);
        if (timeView != null && item != null) {
            // Calendar mode formats the time with the HH:mm pattern; otherwise
            // DateUtils2.formatTime decides the text.
            timeView.setText(calendarMode ? DateUtils2.formatDate(item.getPublishTime(), "HH:mm")
                    : DateUtils2.formatTime(item.getPublishTime()));
        }
    }

    /**
     * 条目宽高：横向列表中占满宽度、指定高度
     */
    public void setupItemView(View itemView, int position) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Nothing changes unless fullWidth is set or the height is positive, and a view without
        // layout params is left alone.
        if (params != null && (fullWidth || itemHeight > 0)) {
            if (fullWidth) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (itemHeight > 0) {
                // This converts dp to pixels. For example, 100 dp at density 3.0 gives 300 px, and
                // because the cast truncates, 101 dp at density 1.5 gives 151 px.
                params.height = (int) (itemHeight * context.getResources().getDisplayMetrics().density);
            }
            // Setting the params again makes the view request a new layout with the changed size.
            itemView.setLayoutParams(params);
        }
    }

    /**
     * 条目显示的标题
     */
    public String getItemText(NewsItemBean item) {
        return item.getTitle();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * 已点赞 / 未点赞图标
     */
    public Drawable getLikedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_praise);
    }

    public Drawable getLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_un_praise);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        // The news id is the key that findViewHolder and getViewHolder use to find a holder; a
        // null item has no key.
        return item == null ? null : item.getId();
    }

    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    /**
     * 已绑定的某类型、某新闻的 Holder
     */
    public BaseChannelHolder findViewHolder(int type, String id) {
        return getHolder(type, id);
    }

    /**
     * 数据中第 position 条、已按该类型绑定的 Holder
     */
    public BaseChannelHolder getViewHolder(int type, int position) {
        // Position counts data rows only, not headers, and an out-of-range position gives null
        // instead of throwing.
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        // Resolves the row to its news id and then looks up the holder in the same way as
        // findViewHolder.
        return getHolder(type, getItemKey(getData().get(position)));
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    /**
     * 条目所属频道的 id（自定义比例列表以 setMoreText 指定）
     */
    public String getMoreText() {
        return channelBean == null ? null : channelBean.getId();
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public String getChannelCode() {
        return channelBean == null ? null : channelBean.getAlias();
    }

    public void setItemStyle(int adapterType) {
        this.adapterType = adapterType;
    }

    public void setListStyle(int adapterType) {
        // Another name for setItemStyle; both only store adapterType.
        setItemStyle(adapterType);
    }

    /**
     * 日历新闻（按所选日期查看）：条目只显示发布的时分
     */
    public boolean calendarMode;

    public void setCalendarMode(boolean calendarMode) {
        this.calendarMode = calendarMode;
    }

    /**
     * 列表来源（101 视频列表）
     */
    public int fromType;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFragmentHashCode() {
        return fragmentHashCode;
    }

    public void setFragmentHashCode(int fragmentHashCode) {
        this.fragmentHashCode = fragmentHashCode;
    }

    public void setShowSubscribe(boolean showSubscribe) {
        this.showSubscribe = showSubscribe;
    }

    public void setFirstChannel(boolean firstChannel) {
        this.firstChannel = firstChannel;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public void setHasAreaHeader(boolean hasAreaHeader) {
        this.hasAreaHeader = hasAreaHeader;
    }

    public NewsPropertiesResult getPropertiesResult() {
        return propertiesResult;
    }

    /**
     * 保存接口返回的属性并刷新列表中的属性显示
     */
    public void setPropertiesResult(NewsPropertiesResult result) {
        // The whole result is kept, and each bean with a non-null id is copied into propertiesMap.
        // Ids that are absent from this result keep their old entries, and a repeated id keeps the
        // last bean.
        propertiesResult = result;
        if (result != null && result.getList() != null) {
            for (NewsPropertiesBean bean : result.getList()) {
                if (bean != null && bean.getBeanId() != null) {
                    propertiesMap.put(bean.getBeanId(), bean);
                }
            }
        }
        // Runs even when the result is null, and the start index skips the header rows. For
        // example, with 1 header and 10 items, rows 1 to 10 receive the payload.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES);
    }

    public void applyPropertiesResult(NewsPropertiesResult result) {
        // Behaves exactly like setPropertiesResult.
        setPropertiesResult(result);
    }

    /**
     * 某新闻的属性，没有时新建一个（计数为 0）并保存
     */
    public NewsPropertiesBean getPropertiesById(String id) {
        // On the first lookup an empty bean is created and stored, so every later caller for this
        // id gets the same instance and sees changes made to it; the method never returns null.
        NewsPropertiesBean bean = propertiesMap.get(id);
        if (bean == null) {
            bean = new NewsPropertiesBean(id);
            propertiesMap.put(id, bean);
        }
        return bean;
    }

    public NewsPropertiesBean getPropertiesOf(NewsItemBean item) {
        // The item must not be null; if its id is null, the bean is stored under the HashMap null
        // key.
        return getPropertiesById(item.getId());
    }

    /**
     * 更新某新闻的属性并刷新它所在的条目
     */
    public void updateProperties(NewsPropertiesBean bean) {
        // Replaces any stored bean for this id, then refreshes only the rows that show that news.
        propertiesMap.put(bean.getBeanId(), bean);
        notifyItemOf(bean.getBeanId(), PAYLOAD_PROPERTIES);
    }

    public JsonElement getLabel(String id) {
        return labelMap.get(id);
    }

    /**
     * 合并某新闻的扩展标签（同名字段覆盖）
     */
    public void updateLabel(String id, JsonElement label) {
        // When both the old and new labels are JSON objects, the new fields are written into the
        // stored object in place, so fields found only in the old object survive. For example,
        // {a:1,b:2} merged with {b:3} gives {a:1,b:3}. In every other case, including a null
        // label, the new value replaces the old one.
        JsonElement old = labelMap.get(id);
        if (old != null && old.isJsonObject() && label != null && label.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : label.getAsJsonObject().entrySet()) {
                old.getAsJsonObject().add(entry.getKey(), entry.getValue());
            }
        } else {
            labelMap.put(id, label);
        }
    }

    public final void notifyItemOf(String id, int payload) {
        List<NewsItemBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // TextUtils.equals treats two nulls as equal. Every matching row is refreshed, so
            // duplicate rows with one news id all update, each offset by the header count.
            if (TextUtils.equals(data.get(i).getId(), id)) {
                notifyItemChanged(i + getHeaderLayoutCount(), payload);
            }
        }
    }
}
