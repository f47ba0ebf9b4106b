package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/** The id this app is known by to the site's web pages: the site id. */
public class AppIdUtils {

    public static String getAppId() {
        return AppThemeInstance.getInstance().getSiteId2();
    }
}
