package com.dravator.basic.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * Puts the app's route index classes into ARouter's cache, so that ARouter.init loads them from
 * there instead of scanning the installed dex. Call it before ARouter.init.
 */
public final class RouterTableLoader {
    private static final String ROUTES = Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$";

    /** ARouter's own index classes, then the app's root and provider indexes. */
    private static final String[] ROUTE_CLASSES = {
            "Root$$arouterapi",
            "Providers$$arouterapi",
            "Root$$app",
            "Providers$$module_dao",
            "Providers$$module_interactive_topics",
            "Providers$$module_location_system",
            "Providers$$module_news",
            "Providers$$module_nui_ali",
            "Providers$$module_onelogin_jg",
            "Providers$$module_pay_ali",
            "Providers$$module_pay_wx",
            "Providers$$module_scan_zxing",
            "Providers$$module_stt",
            "Providers$$module_subscribe",
            "Providers$$module_tts",
            "Providers$$module_nfzmy",
            "Root$$module_uni",
            "Providers$$module_uni",
    };

    private RouterTableLoader() {
    }

    public static void load(Context context) {
        Set<String> names = new HashSet<>();
        for (String name : ROUTE_CLASSES) {
            // ARouter's init fails on a listed class that is not in the app, so only present ones go in.
            try {
                Class.forName(ROUTES + name, false, context.getClassLoader());
                names.add(ROUTES + name);
            } catch (ClassNotFoundException e) {
                // This module's routes are not part of the build.
            }
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences sp = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        sp.edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }
}
