/*
 * One card of a multi-type list, built on CarouselData: a channel's code, id, name and link, a
 * cover image, a title and link, either a list of news items or a single news item, and optionally
 * city plates nested in CityPlateList. The card reports its stored itemType to the list adapter,
 * so the layout comes straight from the data rather than from a content type. Nothing in it can be
 * changed after creation.
 */
package com.dravator.basic.dao.model.response.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.basic.dao.model.response.city.CityPlateBean;
import java.io.Serializable;
import java.util.List;

public class PhotoCarouselCardBean extends CarouselData implements Serializable, MultiItemEntity {
    private String channelCode;
    private String channelId;
    private String channelName;
    private String channelUrl;
    private CityPlateList cityPlateList;
    private String coverImg_s;
    /**
     * Unlike NewsItemBean, which derives its type from contentType, this value is returned exactly
     * as stored, so 0 when the data leaves it out.
     */
    private int itemType;
    private List<NewsItemBean> list;
    private NewsItemBean newsItemBean;
    private int resourceType;
    private int showMore;
    private int sourceType;
    private String title;
    private String url;

    public PhotoCarouselCardBean() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Returns the wrapper, not the plates themselves; a caller must null-check both this and
     * getCityPlateBeanList before reading plates.
     */
    public CityPlateList getCityPlateList() {
        return cityPlateList;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public int getItemType() {
        return itemType;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getShowMore() {
        return showMore;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /** The city plates of a card, as the server nests them. */
    public static class CityPlateList implements Serializable {
        private List<CityPlateBean> cityPlateBeanList;

        public List<CityPlateBean> getCityPlateBeanList() {
            return cityPlateBeanList;
        }
    }
}
