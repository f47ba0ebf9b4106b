/*
 * App-wide display settings: API sign, base URL, site id, version, list and carousel styles, the
 * bottom-tab list, guide images, personal-centre settings and a nested Style tree of colours and
 * fonts. AppTheme passes through a parcel as one Gson JSON string, so the nested Style classes
 * travel inside that string even though they are only Serializable. A few layout values have
 * setters and can be changed in place, while the rest are read-only here.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class AppTheme implements Parcelable, Serializable {
    private String apiSign;
    private List<String> attrList;
    private String baseUrl;
    private int carouselType;
    private List<FootListBean> footList;
    private List<String> guidePageImg;
    private String hpbUrl;
    private int imageRadian;
    private int isOpenGuide;
    private int listStyle;
    private String listviewRatio;
    private int listviewType;
    private PersonalCenterConfig personalCenterConfig;
    private String siteId;
    private int splitLine;
    private AppTheme.Style style;
    private String version;
    /**
     * isOpenHpb and playBtPosition can be set but have no getters, yet they still go into the
     * parcel JSON because they are not transient.
     */
    private boolean isOpenHpb;
    private int playBtPosition;
    /**
     * Public and not transient, so hasUpdate is written into the parcel JSON and keeps its value
     * across a parcel round trip.
     */
    public boolean hasUpdate;

    public String getApiSign() {
        return apiSign;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getCarouselType() {
        return carouselType;
    }

    /**
     * carouselType, imageRadian, listStyle, listviewRatio, listviewType and splitLine can be
     * overwritten like this. The new value replaces the loaded one and is what the next parcel
     * write carries.
     */
    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public List<String> getGuidePageImg() {
        return guidePageImg;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public AppTheme.Style getStyle() {
        return style;
    }

    public String getVersion() {
        return version;
    }

    public void setIsOpenHpb(boolean isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole theme as one string, Style tree and lists included, and ignores flags.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel in) {
            // AppTheme declares no constructor, so Gson uses the implicit no-argument one. Nested
            // Style objects and lists are rebuilt from the JSON as new objects.
            return new Gson().fromJson(in.readString(), AppTheme.class);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    /**
     * Holds esMatchFont as a plain string; interpreting it is left to whoever reads it.
     */
    public static class NewsListStyle implements Serializable {
        private String esMatchFont;

        public String getEsMatchFont() {
            return esMatchFont;
        }
    }

    public static class RftStyle implements Serializable {
        private String detailVoicePlay;

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }
    }

    /**
     * Groups five style parts. Any of them is null until filled, so each getter's result needs a
     * null check before use.
     */
    public static class Style implements Serializable {
        private ChannelNavFont channelNav;
        private NewsListStyle newsList;
        private RftStyle rft;
        private ThemeColor themeColor;
        private TopNav topNav;

        public ChannelNavFont getChannelNav() {
            return channelNav;
        }

        public NewsListStyle getNewsList() {
            return newsList;
        }

        public RftStyle getRft() {
            return rft;
        }

        public ThemeColor getThemeColor() {
            return themeColor;
        }

        public TopNav getTopNav() {
            return topNav;
        }
    }

    /**
     * Holds a single code string, kept as text for the caller to interpret.
     */
    public static class ThemeColor implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }

    /**
     * Bottom-tab tool types; FootListBean.toolType holds one of these names.
     */
    public enum ToolType {
        /**
         * valueOf on these lowercase names is case-sensitive, so a string such as News would throw
         * IllegalArgumentException rather than match news.
         */
        news, serve, outlink, personal, logo, search, weather, video, rft, wemedia, community, bbs,
        topic, scene, newScene, paipai, politic, lighthouse
    }

    /**
     * Top navigation settings: a default colour string, a search font colour string and a
     * NavListBean list, all getter-only.
     */
    public static class TopNav implements Serializable {
        private String defaultColor;
        private String searchFontColor;
        private List<NavListBean> navList;

        public String getDefaultColor() {
            return defaultColor;
        }

        public String getSearchFontColor() {
            return searchFontColor;
        }

        public List<NavListBean> getNavList() {
            return navList;
        }
    }
}
