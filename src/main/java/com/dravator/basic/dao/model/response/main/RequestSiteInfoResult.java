/*
 * Site-wide information in one object: name, logo, theme colour, versions, agreement, privacy and
 * download addresses, list and image style codes, and paths of further JSON files for ads,
 * pop-ups, floats and version data. Nested objects carry grouped settings: appStyle, expandInfo,
 * extendConfigInfo, topNewsInfo, the channel list and the micro app list. Every field is private
 * with only a getter, so values come from deserialization and keep Java defaults when a key is
 * absent.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;
import java.util.List;

public class RequestSiteInfoResult implements Serializable {
    private String adJsonPath;
    private String agreementUrl;
    private AppStyleData appStyle;
    private int carouselType;
    private List<ChannelJson> channelsJson;
    private String defaultShareDesc;
    private String description;
    private String downloadUrl;
    private String ejectJsonPath;
    private ExpandInfoResponse expandInfo;
    private AppExtendConfigInfo extendConfigInfo;
    private String floatJsonPath;
    private String hpbUrl;
    private String id;
    private int imageRadian;
    /**
     * isAndriodStoreCheck keeps its spelling because Gson matches it to the JSON key by exact
     * name; renaming the field breaks the mapping unless a name annotation is added.
     */
    private int isAndriodStoreCheck;
    /**
     * isOpenHpb is a boolean while isOpenPaiPai is an int, and its getter is getIsOpenHpb rather
     * than the usual is form.
     */
    private boolean isOpenHpb;
    private int isOpenPaiPai;
    private String lesseeId;
    private int listStyle;
    /**
     * listviewRatio is a string, not a number, so any parsing of the ratio is left to the caller.
     */
    private String listviewRatio;
    private int listviewType;
    private String logo;
    private List<AppMicroData> microAppList;
    private String name;
    private String objectStorage;
    /**
     * openMarket is a list of plain strings and is null when the key is absent.
     */
    private List<String> openMarket;
    private int payAbility;
    private int playBtPosition;
    private String privacyStatementUrl;
    private int reporterCardStyle;
    /**
     * siteStaticVersion is a long while siteVersion and version are strings, so comparing versions
     * must respect those different types.
     */
    private long siteStaticVersion;
    private String siteVersion;
    private int splitLine;
    private String themeColor;
    private TopNewsInfo topNewsInfo;
    private String version;
    private String versionJsonPath;

    /**
     * No-argument constructor; an instance built with it returns null, 0 or false from every
     * getter.
     */
    public RequestSiteInfoResult() {
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getDefaultShareDesc() {
        return defaultShareDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public ExpandInfoResponse getExpandInfo() {
        return expandInfo;
    }

    public AppExtendConfigInfo getExtendConfigInfo() {
        return extendConfigInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public String getId() {
        return id;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public boolean getIsOpenHpb() {
        return isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public String getName() {
        return name;
    }

    public String getObjectStorage() {
        return objectStorage;
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }
}
