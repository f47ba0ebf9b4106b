/*
 * A keyword page request for a channel's contents, narrowed by channel code, id and source, a
 * color, a start and an end date, and an int search type.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.KeywordPageParams;

/**
 * Has no constructor of its own, so the default one runs KeywordPageParams' constructor.
 */
public class GetChannelAllContentsParams extends KeywordPageParams {
    private String channelCode;
    private String channelId;
    private String channelSource;
    private String color;
    /**
     * Dates are free strings; nothing here checks their format or that start comes before end.
     */
    private String endDate;
    private int searchType;
    private String startDate;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
