/*
 * Applies server site information to the shared AppThemeInstance and its AppTheme. Whenever the
 * result has an id, saveSiteInfo copies paths, URLs, flags and list-style settings. Micro apps and
 * a few flags are applied only on the first load, and a safe-mode flag is stored in SpUtils.
 * checkThemeUpdate sets the theme's hasUpdate flag by comparing the stored and incoming versions
 * through compareVersion, which orders dotted versions part by part.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

public class SiteInfoUtils {
    public static void checkThemeUpdate(RequestSiteInfoResult requestSiteInfoResult) {
        // Nothing changes when no theme exists, when either version is empty or when the two are
        // equal; in those cases hasUpdate keeps its earlier value.
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (appTheme != null) {
            String version = appTheme.getVersion();
            String newVersion = requestSiteInfoResult.getVersion();
            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(newVersion) && !TextUtils.equals(version, newVersion)) {
                // Which version is newer is decided part by part on the dot-separated parts,
                // comparing numeric parts as numbers and other parts as text.
                if (compareVersion(newVersion, version) > 0) {
                    // For example, a stored version "1.9" and a new version "1.10" compare 10
                    // against 9, which sets true. A stored "2.0" and a new "1.9" set false.
                    appTheme.hasUpdate = true;
                } else {
                    appTheme.hasUpdate = false;
                }
            }
        }
    }

    public static void saveSiteInfo(Context context, RequestSiteInfoResult requestSiteInfoResult) {
        // A null result or an empty id stores nothing, and the safe-mode flag is left untouched as
        // well.
        if (requestSiteInfoResult != null && !TextUtils.isEmpty(requestSiteInfoResult.getId())) {
            AppThemeInstance.getInstance().setLogo(requestSiteInfoResult.getLogo());
            AppThemeInstance.getInstance().setAdJsonPath(requestSiteInfoResult.getAdJsonPath());
            AppThemeInstance.getInstance().setVersionJsonPath(requestSiteInfoResult.getVersionJsonPath());
            AppThemeInstance.getInstance().setEjectJsonPath(requestSiteInfoResult.getEjectJsonPath());
            AppThemeInstance.getInstance().setFloatJsonPath(requestSiteInfoResult.getFloatJsonPath());
            AppThemeInstance.getInstance().setDownloadUrl(requestSiteInfoResult.getDownloadUrl());
            AppThemeInstance.getInstance().setPrivacyStatementUrl(requestSiteInfoResult.getPrivacyStatementUrl());
            AppThemeInstance.getInstance().setAgreementUrl(requestSiteInfoResult.getAgreementUrl());
            AppThemeInstance.getInstance().setSiteStaticVersion(requestSiteInfoResult.getSiteStaticVersion());
            AppThemeInstance.getInstance().setReporterCardStyle(requestSiteInfoResult.getReporterCardStyle());
            AppThemeInstance.getInstance().setLesseeId(requestSiteInfoResult.getLesseeId());
            AppThemeInstance.getInstance().setPaiPaiOpen(requestSiteInfoResult.getIsOpenPaiPai());
            AppThemeInstance.getInstance().setAndroidStoreCheck(requestSiteInfoResult.getIsAndriodStoreCheck());
            AppThemeInstance.getInstance().setOpenMarket(requestSiteInfoResult.getOpenMarket());
            AppThemeInstance.getInstance().setSiteVersion(requestSiteInfoResult.getSiteVersion());
            AppThemeInstance.getInstance().setSiteInfoId(requestSiteInfoResult.getId());
            AppThemeInstance.getInstance().setSiteInfoName(requestSiteInfoResult.getName());
            AppThemeInstance.getInstance().setDescription(requestSiteInfoResult.getDescription());
            AppThemeInstance.getInstance().setChannelsJson(requestSiteInfoResult.getChannelsJson());
            AppThemeInstance.getInstance().setPayAbility(requestSiteInfoResult.getPayAbility());
            AppThemeInstance.getInstance().setCarouselThemeColor(requestSiteInfoResult.getThemeColor());
            AppThemeInstance.getInstance().saveModeInfo(requestSiteInfoResult.getExpandInfo());
            AppThemeInstance.getInstance().setTopNewsInfo(requestSiteInfoResult.getTopNewsInfo());
            AppThemeInstance.getInstance().setAppStyle(requestSiteInfoResult.getAppStyle());
            AppThemeInstance.getInstance().setObjectStorage(requestSiteInfoResult.getObjectStorage());
            AppThemeInstance.getInstance().setDefaultShareDesc(requestSiteInfoResult.getDefaultShareDesc());
            AppThemeInstance.getInstance().setExtendConfigInfo(requestSiteInfoResult.getExtendConfigInfo());
            // getAppTheme() must return a theme here, since its setters are called directly.
            AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
            appTheme.setPlayBtPosition(requestSiteInfoResult.getPlayBtPosition());
            appTheme.setListStyle(requestSiteInfoResult.getListStyle());
            appTheme.setListviewRatio(requestSiteInfoResult.getListviewRatio());
            appTheme.setListviewType(requestSiteInfoResult.getListviewType());
            appTheme.setSplitLine(requestSiteInfoResult.getSplitLine());
            appTheme.setCarouselType(requestSiteInfoResult.getCarouselType());
            appTheme.setImageRadian(requestSiteInfoResult.getImageRadian());
            // Settings below are only applied the first time site info arrives
            if (!AppThemeInstance.getInstance().isSiteInfoLoaded()) {
                AppThemeInstance.getInstance().setHasSiteInfo(true);
                AppThemeInstance.getInstance().setMicroAppList(requestSiteInfoResult.getMicroAppList());
                // Night mode is switched off when solemn or festive mode is active on the first
                // load.
                if (AppThemeInstance.getInstance().isSolemnOrFestiveMode()) {
                    NightModeUtils.getInstance().setNightMode(false);
                }
                appTheme.setIsOpenHpb(requestSiteInfoResult.getIsOpenHpb());
                appTheme.setHpbUrl(requestSiteInfoResult.getHpbUrl());
            } else {
                appTheme.setPlayBtPosition(requestSiteInfoResult.getPlayBtPosition());
            }
            boolean openSafeMode = false;
            // Safe mode is on only for tenant L1 with top news info whose protection flag is 1.
            // Otherwise false is written, so each call overwrites an earlier true.
            if (TenantUtils.isTenantL1() && requestSiteInfoResult.getTopNewsInfo() != null && requestSiteInfoResult.getTopNewsInfo().getEnableSystemSecurityProtection() == 1) {
                openSafeMode = true;
            }
            SpUtils.putBoolean(BaseApplication.instance(), "KEY_IS_OPEN_SAFE_MODE", openSafeMode);
        }
    }

    /**
     * Returns a positive number when a is the newer version, a negative one when b is newer, and
     * zero when they are equal. Missing parts count as "0", so "1.2" and "1.2.0" are equal.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // Numeric comparison puts "10" after "9", where text order would put it first. If
                // either part is not a number, as in "2" versus "b", both parts are compared as
                // text instead.
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
