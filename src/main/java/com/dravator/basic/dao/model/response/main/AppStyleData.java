/*
 * Integer style switches and a few strings that choose how screens look: banner, home title
 * channel, video and radio channels, leader, live preview, topic detail, region display and read
 * count. It is nested in RequestSiteInfoResult as appStyle and has only getters, so every int
 * stays 0 when its key is absent.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class AppStyleData implements Serializable {
    private int bannerShowStyle;
    /**
     * cmtContent is one of only two string fields; the rest are int codes.
     */
    private String cmtContent;
    private int homePageSpecialCarouselSetting;
    /**
     * homeTitleChannelBackground is a string, unlike the int style codes around it.
     */
    private String homeTitleChannelBackground;
    private int homeTitleChannelStyle;
    private int horizontalVideoChannelStyle;
    private int leaderStyle;
    private int livePreviewStyle;
    private int openVideoRecommend;
    private int radioChannelStyle;
    private int regionLevel;
    private int showNewsListReadCount;
    private int showRegion;
    private int tfs1;
    private int topicDetailStyle;

    /**
     * Explicit no-argument constructor; an instance built with it keeps every field at its default
     * of 0 or null.
     */
    public AppStyleData() {
    }

    public int getBannerShowStyle() {
        return bannerShowStyle;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public int getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    public int getHomeTitleChannelStyle() {
        return homeTitleChannelStyle;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public int getLeaderStyle() {
        return leaderStyle;
    }

    public int getLivePreviewStyle() {
        return livePreviewStyle;
    }

    public int getOpenVideoRecommend() {
        return openVideoRecommend;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public int getShowNewsListReadCount() {
        return showNewsListReadCount;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public int getTfs1() {
        return tfs1;
    }

    public int getTopicDetailStyle() {
        return topicDetailStyle;
    }
}
