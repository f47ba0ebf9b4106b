/*
 * Holds the app-wide theme and site configuration as a lazily created singleton, with some values
 * kept in SharedPreferences through SpUtils. On construction with a context, initData restores the
 * time-bounded mode info and picks the active AppTheme. It tries a pending cached theme first,
 * then the last applied one, then the bundled apptpl.json asset. Other site settings arrive later
 * through setters, and most getters read from mAppTheme, appStyle or modeInfo, falling back to
 * fixed defaults when appStyle is null. Parcelable support copies a subset of the fields in a
 * fixed order.
 */
package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AssetUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.SiteThemeApplier;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.AppExtendConfigInfo;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.utils.TenantUtils;

import app.ecard.ApiUrls;
import stats.ShowStatsHelper;

import java.io.File;
import java.util.List;

public class AppThemeInstance implements Parcelable {

    private static final String TAG = "AppThemeInstance";
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    public static final String APP_MODE = "app_mode";
    /**
     * Key under which saveModeInfo stores, and loadModeInfo reads, the mode info JSON.
     */
    public static final String APP_MODE_LAST = "app_mode_last";
    /**
     * Key for a theme JSON waiting to be applied; initAppTheme applies it once all its nav icon
     * files exist, then empties it.
     */
    public static final String APP_THEME = "APP_THEME";
    /**
     * Key for the theme JSON last applied, used whenever the pending theme is missing or cannot be
     * applied yet.
     */
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    /**
     * Stores the version code seen at the last initAppTheme; a mismatch empties both theme keys.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Mode values compared with getDarkMode(); 0 means no mode is in effect.
     */
    public static final int SOLEMN_HOME_MODE = 3;
    public static final int SOLEMN_MODE = 1;
    public static final int FESTIVE_MODE = 2;
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    public static final String AGREEMENT_URL = "agreementUrl";

    /**
     * Values returned by getThemeColorType() for the four theme color codes; RED is also the
     * result for any unrecognised code.
     */
    public static final int RED = 2;
    public static final int BLUE = 1;
    public static final int RED_WHITE = 4;//红白
    public static final int BLUE_WHITE = 3;

    /**
     * Static and shared by every instance; each no-arg construction overwrites it, while the
     * Parcel constructor leaves it unchanged.
     */
    private static Context mContext = null;
    private int payAbility;

    private String darkMode;
    /**
     * 系统图片对象存储类型
     */
    public String objectStorage;
    private int reporterCardStyle;
    private AppStyleData appStyle;
    private String carouselThemeColor;

    private long siteStaticVersion;
    /**
     * Starts true; initAppTheme sets it false only when the theme comes from the bundled asset.
     */
    private boolean hasUpdated = true;
    /**
     * 当前APP主题配置对象
     */
    private AppTheme mAppTheme;
    /**
     * 扩展配置对象
     */
    private AppExtendConfigInfo extendConfigInfo;
    /**
     * 隐私权声明页面url
     */
    private String privacyStatementUrl;
    /**
     * 用户协议url
     */
    private String agreementUrl;
    /**
     * 是否开启拍拍功能: 1开启, 0不开启
     */
    private int isOpenPaiPai;
    /**
     * 安全中心的
     */
    private String securityCenter;
    private List<ChannelJson> channelsJson;
    /**
     * 是否开启直播功能
     */
    private int isOpenLive;
    private boolean hasSiteInfo;
    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    private String floatJsonPath;
    private boolean interceptNewsProperty;
    private String logo;
    private String description;
    private String lesseeId;
    private String siteInfoId;
    private String siteInfoName;
    private TopNewsInfo topNewsInfo;
    private String siteVersion;
    private List<String> openMarket;
    private int isAndriodStoreCheck;
    private String downloadUrl;
    private ExpandInfoResponse modeInfo;
    private String defaultShareDesc;
    private List<AppMicroData> microAppList;

    /**
     * Class initialization creates the instance on first access, so the constructor runs at the
     * first getInstance() call, using whatever context AppContextHolder holds at that moment.
     */
    public static class InstanceHolder {
        public static AppThemeInstance instance = new AppThemeInstance();

        public static AppThemeInstance getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static final AppThemeInstance getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * With no context, initData is skipped and mAppTheme stays null, so getters that dereference
     * it fail until initData is called.
     */
    public AppThemeInstance() {
        mContext = AppContextHolder.getContext();
        if (mContext != null) {
            LogUtils.debug(TAG, "initData ");
            initData();
        }
    }

    /**
     * Order is mode info, then theme, then the privacy URL from preferences; the agreement URL is
     * not read back here and stays null until setAgreementUrl is called.
     */
    public void initData() {
        loadModeInfo();
        initAppTheme();
        this.privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
    }


    /**
     * 是否在开放市场内
     */
    public boolean isInOpenMarket(Context context) {
        // With the store check off (0), the answer is false without looking at version or channel.
        if (0 == isAndriodStoreCheck) {
            return false;
        }
        // True only when siteVersion equals the installed version name and the UMENG_CHANNEL
        // meta-data value is in openMarket; e.g. siteVersion "2.1" with installed "2.1" and a
        // listed channel gives true, installed "2.2" gives false.
        String version = AppContextHolder.getVersionName(context);
        String channel = MetaDataUtils.getMetaData("UMENG_CHANNEL");
        return TextUtils.equals(siteVersion, version) && (null != openMarket && openMarket.contains(channel));
    }

    public boolean isSiteInfoLoaded() {
        return hasSiteInfo;
    }

    public void loadModeInfo() {
        String modeStr = SpUtils.getString(mContext, APP_MODE_LAST);
        // No stored JSON yields an empty ExpandInfoResponse, keeping modeInfo non-null.
        if (TextUtils.isEmpty(modeStr)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = GsonUtils.fromJson(modeStr, ExpandInfoResponse.class);
        }

    }

    /**
     * All three must hold: tenant L1, topNewsInfo set, and its protection flag exactly 1.
     */
    public boolean isSystemSecurityProtectionEnabled() {
        return TenantUtils.isTenantL1()
                && topNewsInfo != null
                && topNewsInfo.getEnableSystemSecurityProtection() == 1;
    }

    /**
     * Null input writes nothing. A stored value that parses to null is left unchanged; otherwise
     * the new JSON is written when nothing is stored or when equals reports a difference. modeInfo
     * is then reloaded from preferences in every case, so the field reflects what was persisted
     * rather than the argument.
     */
    public void saveModeInfo(ExpandInfoResponse modeInfo) {
        if (null != modeInfo) {
            String modeStr = SpUtils.getString(mContext, APP_MODE_LAST);
            if (!TextUtils.isEmpty(modeStr)) {
                ExpandInfoResponse lastModeInfo = GsonUtils.fromJson(modeStr, ExpandInfoResponse.class);
                if (null != lastModeInfo) {
                    if (!modeInfo.equals(lastModeInfo)) {
                        SpUtils.putString(mContext, APP_MODE_LAST, GsonUtils.toJson(modeInfo));
                    }
                }
            } else {
                SpUtils.putString(mContext, APP_MODE_LAST, GsonUtils.toJson(modeInfo));
            }
        }
        loadModeInfo();
    }

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    public void setAndroidStoreCheck(int remoteV) {
        this.isAndriodStoreCheck = remoteV;
    }

    public void setSiteVersion(String version) {
        this.siteVersion = version;
    }

    public void setOpenMarket(List<String> openMarketList) {
        this.openMarket = openMarketList;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    public String getDefaultShareDesc() {
        return defaultShareDesc;
    }

    public void setDefaultShareDesc(String defaultShareDesc) {
        this.defaultShareDesc = defaultShareDesc;
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    public void setSiteInfoId(String siteInfoIdInput) {
        this.siteInfoId = siteInfoIdInput;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setObjectStorage(String objectStorage) {
        this.objectStorage = objectStorage;
    }

    /**
     * 对象存储类型, 未匹配时为1
     */
    public int getObjectStorageType() {
        // Null maps to type 1 without entering the switch.
        if (objectStorage == null) {
            return 1;
        }
        int index = -1;
        // 先按哈希值, 再按内容匹配
        switch (objectStorage.hashCode()) {
            case 3343:
                if (objectStorage.equals("")) {
                    index = 0;
                }
                break;
            case 3716:
                if (objectStorage.equals("")) {
                    index = 1;
                }
                break;
            case 96670:
                if (objectStorage.equals("")) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        // index 0 maps to type 3 and index 1 to type 2; index 2 and the initial -1 both fall
        // through to type 1.
        if (index == 0) {
            return 3;
        }
        if (index == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * 未配置或未匹配的对象存储（类型 1）
     */
    public boolean isObjectStorageDefault() {
        // Also true when objectStorage is null, since getObjectStorageType returns 1 then.
        return getObjectStorageType() == 1;
    }

    public boolean isCustomObjectStorage() {
        return objectStorage != null && objectStorage.equals("");
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    /**
     * Null is ignored; the value is persisted and stored in the field only when it differs, which
     * lets initData restore it on the next start.
     */
    public void setPrivacyStatementUrl(String url) {
        if (null != url) {
            if (!url.equals(this.privacyStatementUrl)) {
                SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, url);
                this.privacyStatementUrl = url;
            }
        }
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    /**
     * Same rule as setPrivacyStatementUrl, but initData does not reload this key, so a new
     * instance starts with agreementUrl null.
     */
    public void setAgreementUrl(String url) {
        if (null != url) {
            if (!url.equals(this.agreementUrl)) {
                SpUtils.putString(mContext, AGREEMENT_URL, url);
                this.agreementUrl = url;
            }
        }
    }

    public void setPaiPaiOpen(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    /**
     * Requires mAppTheme to be loaded; the flag must be exactly 1.
     */
    public boolean isGuideOpen() {
        return mAppTheme.getIsOpenGuide() == 1;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    public List<String> getGuidePageImg() {
        return mAppTheme.getGuidePageImg();
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public AppExtendConfigInfo getExtendConfigInfo() {
        return extendConfigInfo;
    }

    public void setExtendConfigInfo(AppExtendConfigInfo extendConfigInfo) {
        this.extendConfigInfo = extendConfigInfo;
    }

    /**
     * Builds the path with String.format from ApiUrls.basePath, File.separator, "NavIcon" and the
     * given theme version; initAppTheme uses it to locate downloaded nav icons.
     */
    public String getNavIconPath(String version) {
        return String.format("", ApiUrls.basePath, File.separator, "NavIcon", File.separator, version);
    }

    public String getCurrentNavIconPath() {
        return getNavIconPath(mAppTheme.getVersion());
    }

    /**
     * Picks the color resource: blue for color type 0, red for 1. E.g. code "bluewhitecolor" gives
     * type 3, then color type 0, then color_theme_blue.
     */
    public int getThemeColor2() {
        int themeColor;
        if (getColorType() == 0) {
            themeColor = ContextCompat.getColor(mContext, R.color.color_theme_blue);//蓝色
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.color_theme_red);//红色
        }
        return themeColor;
    }

    /**
     * 0: 蓝色主题
     * 1: 红色
     */
    public int getColorType() {
        // Folds the four theme types into two: BLUE and BLUE_WHITE give 0, while RED, RED_WHITE
        // and unrecognised codes give 1.
        if (getThemeColorType() == BLUE || getThemeColorType() == BLUE_WHITE) {
            return 0;
        }
        return 1;
    }

    public boolean isBlueThemeColor(){
        if (getThemeColorType() == BLUE_WHITE
                || getThemeColorType() == BLUE){
            return true;
        }

        return false;
    }

    public boolean isWhiteThemeColor(){
        if (getThemeColorType() == BLUE_WHITE
                || getThemeColorType() == RED_WHITE){
            return true;
        }

        return false;
    }

    /**
     * app主题色类型：1-蓝色，2-红色 ,3-蓝白, 4-红白
     */
    public int getThemeColorType() {
        String themeColor;
        // Starts at 2 (RED), so an unrecognised code yields RED; the code itself must be non-null,
        // since a switch on a null String throws.
        int colorViewType = 2;
        themeColor = mAppTheme.getStyle().getThemeColor().getCode();
        switch (themeColor) {
            case "redcolor": //红色
                colorViewType = RED;
                break;
            case "bluecolor": //蓝色
                colorViewType = BLUE;
                break;
            case "redwhitecolor":
                colorViewType = RED_WHITE;
                break;
            case "bluewhitecolor":
                colorViewType = BLUE_WHITE;
                break;
            default:
                break;
        }

        return colorViewType;
    }

    public String getCmtContent() {
        return appStyle == null ? "" : appStyle.getCmtContent();
    }

    /**
     * 直播页面预览方式
     */
    public int getLivePreviewStyle() {
        // Falls back to 1 when appStyle is unset, unlike the 0 fallback of the neighbouring
        // getters.
        return appStyle == null ? 1 : appStyle.getLivePreviewStyle();
    }

    public int getTfs1() {
        return appStyle == null ? 0 : appStyle.getTfs1();
    }

    public int getTopicDetailStyle() {
        return appStyle == null ? 0 : appStyle.getTopicDetailStyle();
    }

    public int getRadioChannelStyle() {
        return appStyle == null ? 0 : appStyle.getRadioChannelStyle();
    }

    //根据 leaderStyle 判断的页面样式
    public int getLeaderStyle() {
        return appStyle == null ? 0 : appStyle.getLeaderStyle();
    }

    //根据 regionLevel 判断的页面样式
    public int getRegionLevel() {
        return appStyle == null ? 0 : appStyle.getRegionLevel();
    }

    /**
     * Only plain red and blue take the resource color through getThemeColorHex; the white variants
     * and unknown codes pass literal strings to ResourceUtils.parseColor instead.
     */
    public int getThemeColorValue() {
        String code = getAppTheme().getStyle().getThemeColor().getCode();
        String themeColor = "";
        switch (code) {
            case "redcolor":
            case "bluecolor":
                themeColor = getThemeColorHex();
                break;
            case "redwhitecolor": //红白
            case "bluewhitecolor":
                themeColor = "";
                break;
            default:
                break;

        }
        return ResourceUtils.parseColor(themeColor);
    }

    /**
     * Converts the resource color int from getThemeColor2 into an RGB string with ColorUtils,
     * which getThemeColorValue then parses back to an int.
     */
    public String getThemeColorHex() {
        return ColorUtils.int2RgbString(getThemeColor2());
    }

    public String getSiteId2() {
        // Unlike most getters here, tolerates an unloaded theme by returning null.
        if (mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public String getSearchFont() {
        // Prefers the news list match font when non-empty, otherwise the top nav search font
        // color.
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        } else {
            return mAppTheme.getStyle().getTopNav().getSearchFontColor();
        }
    }

    /**
     * 初始化App主题配置
     */
    public final void initAppTheme() {
        // The default of -1 never equals a real version code, so the first run also counts as a
        // change and clears both theme keys.
        if (SpUtils.getInt(mContext, APP_VERSION_CODE, -1)
                != DensityUtils.getVersionCode(mContext)) {
            //版本号变化，清除已缓存的主题
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");
            SpUtils.putInt(mContext, APP_VERSION_CODE, DensityUtils.getVersionCode(mContext));
        }
        String newAppThemeStr = SpUtils.getString(mContext, APP_THEME);
        hasUpdated = true;
        // The do-while(false) acts as a breakable block: each break skips to loading
        // APP_THEME_LAST, while a successful apply returns directly.
        do {
            if (!TextUtils.isEmpty(newAppThemeStr)) {
                AppTheme tmpAppTheme = GsonUtils.fromJson(newAppThemeStr, AppTheme.class);
                // A pending theme that fails to parse or has no attribute list is not applied.
                if (null != tmpAppTheme && null != tmpAppTheme.getAttrList()) {
                    boolean hasCompleteDownload = true;
                    // Every non-empty attr must have its icon file on disk; one missing file
                    // leaves the pending theme in APP_THEME for a later start. Each attr is
                    // expected to contain '/', since lastIndexOf returns -1 otherwise and
                    // substring(-1) throws.
                    for (String attr : tmpAppTheme.getAttrList()) {
                        if (TextUtils.isEmpty(attr)) {
                            continue;
                        }
                        // The icon directory comes from the pending theme's version, not the
                        // current theme's.
                        String navIcon = getNavIconPath(tmpAppTheme.getVersion());
                        String navIconPath = String.format("", navIcon, File.separator, attr.substring(attr.lastIndexOf("/")));
                        File navIconFile = new File(navIconPath);
                        if (!navIconFile.exists()) {
                            //文件不存在，暂不替换
                            hasCompleteDownload = false;
                            break;
                        }
                    }

                    // An empty attribute list also passes, because the loop never clears the flag,
                    // so such a theme is applied at once.
                    if (hasCompleteDownload) {
                        mAppTheme = tmpAppTheme;
                        //替换生效主题
                        SpUtils.putString(mContext, APP_THEME, "");
                        SpUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);
                    } else {
                        LogUtils.debug(TAG, "initAppTheme: hasCompleteDownload=false");
                        break;
                    }
                } else {
                    LogUtils.debug(TAG, "initAppTheme: newAppThemeStr==null");
                    break;
                }
                // Returns before the setRoundImg call at the end, which only the fallback path
                // reaches.
                return;

            }
        } while (false);

        //直接加载上一次有效的配置
        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        // With no last theme, the bundled asset is used and hasUpdated becomes false; if the asset
        // is empty too, mAppTheme keeps its previous value.
        if (TextUtils.isEmpty(lastAppTheme)) {
            LogUtils.debug(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            String appThemeJson = AssetUtils.readAsset(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(appThemeJson)) {
                hasUpdated = false;
                mAppTheme = GsonUtils.fromJson(appThemeJson, AppTheme.class);
                LogUtils.debug(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            mAppTheme = GsonUtils.fromJson(lastAppTheme, AppTheme.class);
            LogUtils.debug(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }
        BaseApplication.instance().setRoundImg(isImageRadianEnabled());
    }

    public boolean isUpdated() {
        return hasUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format, and the Parcel constructor reads in exactly this order,
     * so an added field must take the same position in both. Fields such as appStyle, modeInfo,
     * topNewsInfo, openMarket, payAbility and objectStorage are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAppTheme, flags);
        dest.writeParcelable(this.extendConfigInfo, flags);
        dest.writeByte(this.hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.securityCenter);
        dest.writeLong(this.siteStaticVersion);
        dest.writeTypedList(this.channelsJson);
        dest.writeInt(this.isOpenLive);
        dest.writeByte(this.hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeByte(this.interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeString(this.lesseeId);
        dest.writeString(this.siteInfoId);
        dest.writeString(this.siteInfoName);
        dest.writeString(this.siteVersion);
        dest.writeInt(this.isAndriodStoreCheck);
        dest.writeInt(this.reporterCardStyle);
        dest.writeString(this.defaultShareDesc);
    }


    /**
     * A copy built here has modeInfo and appStyle null, so getDarkMode returns 0 and the
     * appStyle-based getters return their fallbacks.
     */
    public AppThemeInstance(Parcel in) {
        this.mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        this.extendConfigInfo = in.readParcelable(AppExtendConfigInfo.class.getClassLoader());
        this.hasUpdated = in.readByte() != 0;
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.securityCenter = in.readString();
        this.siteStaticVersion = in.readLong();
        // createTypedArrayList with ChannelJson.CREATOR pairs with writeTypedList on the writing
        // side.
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.isOpenLive = in.readInt();
        this.hasSiteInfo = in.readByte() != 0;
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.interceptNewsProperty = in.readByte() != 0;
        this.logo = in.readString();
        this.description = in.readString();
        this.lesseeId = in.readString();
        this.siteInfoId = in.readString();
        this.siteInfoName = in.readString();
        this.siteVersion = in.readString();
        this.isAndriodStoreCheck = in.readInt();
        this.reporterCardStyle = in.readInt();
        this.defaultShareDesc = in.readString();
    }

    public static final Creator<AppThemeInstance> CREATOR = new Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel source) {
            return new AppThemeInstance(source);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };

    public boolean isBannerShowStyle() {
        return appStyle != null && appStyle.getBannerShowStyle() == 1;
    }

    public int getShowNewsListReadCount() {
        return appStyle == null ? 0 : appStyle.getShowNewsListReadCount();
    }

    /**
     * A carouselType entry in the ShowStatsHelper config takes precedence over the theme's own
     * value.
     */
    public int getCarouselType() {
        if (ShowStatsHelper.getInstance().getConfig()
                .has("carouselType")) {
           return ShowStatsHelper.getInstance().getConfig().get("carouselType").getAsInt();
        } else {
            return mAppTheme.getCarouselType();
        }
    }

    public boolean isRegionShown() {
        return appStyle != null && appStyle.getShowRegion() == 1;
    }

    /**
     * Each mode check goes through getDarkMode(), so all of them are false outside a configured
     * time window.
     */
    public boolean isSolemnMode() {
        return SOLEMN_MODE == getDarkMode();
    }

    public boolean isSolemnHomeMode() {
        return SOLEMN_HOME_MODE == getDarkMode();
    }

    public boolean isSolemnOrFestiveMode() {
        return isSolemnMode() || isFestiveMode();
    }

    public boolean isFestiveMode() {
        return FESTIVE_MODE == getDarkMode();
    }

    public boolean isUserLoggedIn() {
        return SiteThemeApplier.getInstance().isEnabled();
    }

    /**
     * 当前生效的模式:
     * isExpire 为 1 时, 仅在开始时间和结束时间之间生效, 否则为0;
     * isExpire 为 0 时, 直接生效.
     */
    public int getDarkMode() {
        // Window bounds are inclusive: with start 1000 and end 2000, a current time of 2000 yields
        // the mode and 2001 yields 0. isExpire values other than 0 and 1 also yield 0, as does a
        // null modeInfo.
        if (null != modeInfo) {
            if (modeInfo.getIsExpire() == 1) {
                long currentTime = System.currentTimeMillis();
                long startTime = modeInfo.getStartTime();
                long endTime = modeInfo.getEndTime();
                if (currentTime < startTime || currentTime > endTime) {
                    return 0;
                } else {
                    return modeInfo.getDarkMode();
                }
            } else if (modeInfo.getIsExpire() == 0) {
                return modeInfo.getDarkMode();
            }
        }

        return 0;
    }

    /**
     * Same rules as getDarkMode, applied to the argument instead of the stored modeInfo, without
     * reading or changing stored state.
     */
    public int resolveDarkMode(final ExpandInfoResponse modeInfo) {
        if (null != modeInfo) {
            if (modeInfo.getIsExpire() == 1) {
                long currentTime = System.currentTimeMillis();
                long startTime = modeInfo.getStartTime();
                long endTime = modeInfo.getEndTime();
                if (currentTime < startTime || currentTime > endTime) {
                    return 0;
                } else {
                    return modeInfo.getDarkMode();
                }
            } else if (modeInfo.getIsExpire() == 0) {
                return modeInfo.getDarkMode();
            }
        }
        return 0;
    }

    public int getBackgroundColor() {
        // Plain red and blue themes, including unknown codes that map to RED, get white; the two
        // white variants get the theme color from getThemeColor2.
        if ((getThemeColorType() == BLUE
                || getThemeColorType() == RED)) {
            return ContextCompat.getColor(mContext, R.color.white);
        }
        return getThemeColor2();
    }

    //首页顶部频道背景色, 未配置或解析失败时为0
    public int getHomeTitleChannelBackgroundColor() {
        // A new AppStyleData is used when appStyle is null, so the value read then follows that
        // class's default.
        AppStyleData appStyleData = appStyle == null ? new AppStyleData() : appStyle;
        String color = appStyleData.getHomeTitleChannelBackground();
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws for unparseable text; that case also returns 0.
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    //没有配置时候为0
    public int getHomeTitleChannelStyle() {
        //如果配置过特殊样式，单独处理
        if (TenantUtils.isTenantG() || TenantUtils.isTenantI1() || TenantUtils.isTenantG1()) {
            return -3;
        } else if (TenantUtils.isTenantT() || TenantUtils.isTenantLowerT()) {
            return -3;
        } else if (TenantUtils.isTenantV() && !isFestiveMode()) {
            return -3;
        } else if (TenantUtils.isTenantR1()) {
            return -3;
        } else if (TenantUtils.isTenantD0()) {
            return -3;
        }
        return appStyle == null ? 0 : appStyle.getHomeTitleChannelStyle();
    }

    public int getHomePageSpecialCarouselSetting() {
        return appStyle == null ? 0 : appStyle.getHomePageSpecialCarouselSetting();
    }

    /**
     * 视频频道样式
     */
    public int getHorizontalVideoChannelStyle() {
        return appStyle == null ? 0 : appStyle.getHorizontalVideoChannelStyle();
    }

    public boolean hasSyChannel() {
        // Needs syIsOpen exactly "1" and a non-null, non-empty channel list.
        if (topNewsInfo != null && TextUtils.equals(topNewsInfo.getSyIsOpen(), "1")) {
            List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
            return syChannel != null && !syChannel.isEmpty();
        }
        return false;
    }

    public String getDetailVoicePlay2() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    /**
     * 主站安全中心h5地址
     *
     * @return String
     */
    public String getSafeCenterUrl() {
        // The base URL comes from this object's theme, while the sid comes from the singleton's
        // theme, which differs from this object's on a copy made from a Parcel.
        return getAppTheme().getBaseUrl()
                + "/html/safeCenter/safeCenter.html"
                + "?sid=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
    }

    /**
     * 是否开启拍拍
     */
    public boolean isPaiPaiOpen() {
        return isOpenPaiPai == 1;
    }


    /**
     * 是否开启视频池短视频推荐
     */
    public boolean isVideoRecommendOpen() {
        return appStyle != null && appStyle.getOpenVideoRecommend() == 1;
    }

    /**
     * 首页是否显示图片统一弧度化
     */
    public boolean isImageRadianEnabled() {
        // Also called at the end of initAppTheme to set the application's rounded-image flag.
        return mAppTheme.getImageRadian() == 1;
    }

    public boolean isSmsLoginHidden() {
        // modeInfo is non-null after loadModeInfo, but null on a copy made from a Parcel.
        return modeInfo.isHideSmsLogin();
    }
}
